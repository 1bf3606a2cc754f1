/*
 * Returns the ordinal of the platform constant android.graphics.BlendMode.MODULATE within its
 * enum.
 */
package androidx.compose.ui.graphics;

public final class BlendModeModulateHelper {

    public static int modulateOrdinal() {
        return android.graphics.BlendMode.MODULATE.ordinal();
    }
}
