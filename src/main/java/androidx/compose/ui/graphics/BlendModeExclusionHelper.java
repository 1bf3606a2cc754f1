/*
 * Returns the ordinal of the platform constant android.graphics.BlendMode.EXCLUSION within its
 * enum.
 */
package androidx.compose.ui.graphics;

public final class BlendModeExclusionHelper {

    public static int exclusionOrdinal() {
        return android.graphics.BlendMode.EXCLUSION.ordinal();
    }
}
