/*
 * Sets the platform DARKEN blend mode on the given Paint object.
 */
package androidx.compose.ui.graphics;

public final class PaintDarkenHelper {

    public static void setBlendModeDarken(android.graphics.Paint paint) {
        paint.setBlendMode(android.graphics.BlendMode.DARKEN);
    }
}
