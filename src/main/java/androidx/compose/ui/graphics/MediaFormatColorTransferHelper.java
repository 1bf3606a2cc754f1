/*
 * Reads the color-transfer integer from a MediaFormat, yielding -1 when the key is absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class MediaFormatColorTransferHelper {

    public static int getColorTransfer(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-transfer", -1);
    }
}
