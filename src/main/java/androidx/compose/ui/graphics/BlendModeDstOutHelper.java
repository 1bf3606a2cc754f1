/*
 * Returns the ordinal of the platform constant android.graphics.BlendMode.DST_OUT within its enum.
 */
package androidx.compose.ui.graphics;

public final class BlendModeDstOutHelper {

    public static int dstOutOrdinal() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }
}
