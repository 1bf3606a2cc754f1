/*
 * Supplies an object on request, chosen by the kind set at construction: kind zero yields
 * WindowAreaController.a(), and any other kind yields a newly built events object.
 */
package androidx.window.area;

public final class a_2 implements b50.a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind != 0) {
            // Any nonzero kind lands here, and each call builds a separate object with field a
            // preset.
            com.moloco.sdk.internal.services.events.e_2 result = new com.moloco.sdk.internal.services.events.e_2();
            result.a = com.moloco.sdk.internal.services.events.f_2.a;
            return result;
        } else {
            return WindowAreaController.a();
        }
    }
}
