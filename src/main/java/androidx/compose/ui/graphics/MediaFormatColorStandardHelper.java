/*
 * Reads the color-standard integer from a MediaFormat, yielding -1 when the key is absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class MediaFormatColorStandardHelper {

    public static int getColorStandard(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }
}
