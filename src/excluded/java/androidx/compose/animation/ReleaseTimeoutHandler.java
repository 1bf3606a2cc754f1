/*
 * Holds a draw-state helper, a mapper that turns a subtitle configuration into a Bundle, and a
 * listener that fails a pending callback with a release timeout.
 */
package androidx.compose.animation;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.media3.common.MediaItem;

import op.ObjectMapper;

import text.format.Response;

import util.Callbacks;

import errors.ErrorResult;
import errors.TimeoutError;

public final class ReleaseTimeoutHandler implements ObjectMapper, Callbacks.Listener {
    /**
     * Restores the canvas's saved state first, then sets the draw context size from the packed
     * long j11.
     */
    public static void restoreSize(DrawContext drawContext, long j11) {
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(j11);
    }

    @Override // op.ObjectMapper
    public Object apply(Object obj) {
        return ((MediaItem.SubtitleConfiguration) obj).toBundle();
    }

    @Override // util.Callbacks.Listener
    public void invoke(Object obj) {
        Response.Callback callback = (Response.Callback) obj;
        // Each call builds a new TimeoutError with a fixed message. The error and the values 2 and
        // 1003 are passed unchanged into the ErrorResult.
        TimeoutError error = new TimeoutError("Player release timed out.");
        callback.complete(new ErrorResult(2, error, 1003));
    }
}
