/*
 * Wraps a HardwareBuffer as a Bitmap through Bitmap.wrapHardwareBuffer, passing a null color space
 * argument.
 */
package androidx.compose.ui.graphics;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

public final class HardwareBufferHelper {

    public static Bitmap wrapHardwareBuffer(HardwareBuffer hardwareBuffer) {
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }
}
