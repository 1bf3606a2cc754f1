/*
 * Sets the platform OVERLAY blend mode on a Paint; the separate noOp method has an empty body.
 */
package androidx.compose.ui.graphics;

public final class PaintOverlayHelper {

    public static void setBlendModeOverlay(android.graphics.Paint paint) {
        paint.setBlendMode(android.graphics.BlendMode.OVERLAY);
    }

    public static void noOp() {
    }
}
