/*
 * Reads the color-range integer from a MediaFormat, yielding -1 when the key is absent.
 */
package androidx.compose.ui.graphics;

import android.media.MediaFormat;

public final class MediaFormatColorRangeHelper {

    public static int getColorRange(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }
}
