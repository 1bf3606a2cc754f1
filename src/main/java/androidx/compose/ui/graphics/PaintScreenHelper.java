/*
 * Sets the platform SCREEN blend mode on the given Paint object.
 */
package androidx.compose.ui.graphics;

public final class PaintScreenHelper {

    public static void setBlendModeScreen(android.graphics.Paint paint) {
        paint.setBlendMode(android.graphics.BlendMode.SCREEN);
    }
}
