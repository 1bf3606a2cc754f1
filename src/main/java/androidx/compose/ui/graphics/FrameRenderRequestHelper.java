/*
 * Submits a HardwareRenderer frame request by calling its syncAndDraw method directly.
 */
package androidx.compose.ui.graphics;

import android.graphics.HardwareRenderer;

public final class FrameRenderRequestHelper {

    public static void syncAndDraw(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        frameRenderRequest.syncAndDraw();
    }
}
