/*
 * Draws a bitmap on a RecordingCanvas at the origin (0, 0) with no Paint.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.graphics.RecordingCanvas;

public final class RecordingCanvasHelper {

    public static void drawBitmap(RecordingCanvas recordingCanvas, Bitmap bitmap) {
        recordingCanvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }
}
