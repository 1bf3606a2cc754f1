/*
 * Turns on waiting for present for a frame request and returns the request that setWaitForPresent
 * hands back.
 */
package androidx.compose.ui.graphics;

import android.graphics.HardwareRenderer;

public final class HardwareRendererHelper {

    public static HardwareRenderer.FrameRenderRequest setWaitForPresent(HardwareRenderer.FrameRenderRequest frameRenderRequest) {
        return frameRenderRequest.setWaitForPresent(true);
    }
}
