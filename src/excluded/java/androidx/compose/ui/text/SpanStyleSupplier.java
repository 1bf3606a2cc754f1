/*
 * A no-argument callback whose invoke returns whatever SpanStyleKt.a() produces.
 */
package androidx.compose.ui.text;

import b50.a_2;

public final class SpanStyleSupplier implements a_2 {
    public final Object invoke() {
        return SpanStyleKt.a();
    }
}
