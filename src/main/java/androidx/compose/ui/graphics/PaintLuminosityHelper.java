/*
 * Sets the platform LUMINOSITY blend mode on the given Paint object.
 */
package androidx.compose.ui.graphics;

public final class PaintLuminosityHelper {

    public static void setBlendModeLuminosity(android.graphics.Paint paint) {
        paint.setBlendMode(android.graphics.BlendMode.LUMINOSITY);
    }
}
