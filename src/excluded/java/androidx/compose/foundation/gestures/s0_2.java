package androidx.compose.foundation.gestures;

/**
 * Holds no captured object; each kind maps to one fixed no-argument call.
 */
public final class s0_2 implements b50.a_2 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;

    public s0_2(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return DragGestureDetectorKt.e();
            default:
                // The same literal name is passed on every call, so the lookup is repeated each
                // time.
                return x60.d_2.b("io.ktor.client.plugins.SaveBody");
        }
    }
}
