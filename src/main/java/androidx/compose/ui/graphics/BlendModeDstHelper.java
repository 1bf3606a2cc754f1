/*
 * Returns the ordinal of the platform constant android.graphics.BlendMode.DST within its enum.
 */
package androidx.compose.ui.graphics;

public final class BlendModeDstHelper {

    public static int dstOrdinal() {
        return android.graphics.BlendMode.DST.ordinal();
    }
}
