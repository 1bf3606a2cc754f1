/*
 * Zero-argument function whose kind picks AnchoredDraggableState.a,
 * SafeActivityEmbeddingComponentProvider.U or ea_2.a, each called with the captured object as its
 * only argument.
 */
package androidx.compose.foundation.gestures;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.inmobi.media.ea_2;

public final class m implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;
    /**
     * Must match the type that kind expects, or the cast in invoke throws ClassCastException.
     */
    public final Object c;

    public m(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return AnchoredDraggableState.a((AnchoredDraggableState) this.c);
            case 1:
                return SafeActivityEmbeddingComponentProvider.U((SafeActivityEmbeddingComponentProvider) this.c);
            default:
                return ea_2.a((ea_2) this.c);
        }
    }
}
