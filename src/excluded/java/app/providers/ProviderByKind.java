/*
 * Returns c2_2.a(n40.f0_2.b) when kind is 0 and DragGestureDetectorKt.s() for any other kind. It
 * has no state besides kind.
 */
package app.providers;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import kotlin.jvm.functions.Function0;

import p50.c2_2;

public final class ProviderByKind implements Function0 {
    public final int kind;

    public ProviderByKind(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return c2_2.a(n40.f0_2.b);
            default:
                return DragGestureDetectorKt.s();
        }
    }
}
