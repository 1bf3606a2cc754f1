package androidx.compose.foundation.gestures;

import com.inmobi.media.j9_2;

/**
 * Holds no captured object, so each kind maps to one fixed no-argument call.
 */
public final class o0_2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;

    public o0_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.d();
            default:
                return j9_2.a();
        }
    }
}
