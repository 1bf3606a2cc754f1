/*
 * Returns the ordinal of the platform constant android.graphics.BlendMode.SRC_OUT within its enum.
 */
package androidx.compose.ui.graphics;

public final class BlendModeSrcOutHelper {

    public static int srcOutOrdinal() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }
}
