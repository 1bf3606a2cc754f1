/*
 * Groups two platform calls: one returns the ordinal of BlendMode.DIFFERENCE, and the other turns
 * off navigation bar contrast enforcement on a Window.
 */
package androidx.compose.ui.graphics;

import android.view.Window;

public final class WindowNavigationHelper {

    public static int differenceOrdinal() {
        return android.graphics.BlendMode.DIFFERENCE.ordinal();
    }

    public static void disableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
