/*
 * Carries a float and a Compose State into a graphics-layer callback. Both are forwarded, together
 * with the layer scope, to a static backdrop scaffold helper.
 */
package androidx.compose.material;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import b50.l;

public final class l1 implements l {
    public final float b;
    public final State c;

    public l1(State state, float f) {
        this.b = f;
        this.c = state;
    }

    @Override // b50.l
    public final Object invoke(Object obj) {
        GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
        // The float goes first, then the state, then the scope cast from the argument.
        return BackdropScaffoldKt.k(this.b, this.c, graphicsLayerScope);
    }
}
