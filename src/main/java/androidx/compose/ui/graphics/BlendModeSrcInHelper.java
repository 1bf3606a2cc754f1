/*
 * Returns the ordinal of the platform constant android.graphics.BlendMode.SRC_IN within its enum.
 */
package androidx.compose.ui.graphics;

public final class BlendModeSrcInHelper {

    public static int srcInOrdinal() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }
}
