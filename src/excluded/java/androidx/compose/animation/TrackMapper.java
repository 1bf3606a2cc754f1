/*
 * The kind fixed at construction picks which conversion apply runs.
 */
package androidx.compose.animation;

import android.os.Bundle;

import androidx.media3.common.MediaItem;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

import op.ObjectMapper;

public final class TrackMapper implements ObjectMapper {
    /**
     * A value of 1 selects the subtitle-from-Bundle branch. Any other value selects the Track
     * branch.
     */
    public final int kind;

    public TrackMapper(int i11) {
        this.kind = i11;
    }

    public static float normalize(float f11, float f12, float f13, float f14) {
        // Subtracts, divides, then adds, so (5, 1, 2, 3) gives ((5-1)/2)+3 = 5. When f13 is zero,
        // float rules yield infinity or NaN.
        return ((f11 - f12) / f13) + f14;
    }

    @Override // op.ObjectMapper
    public Object apply(Object obj) {
        switch (this.kind) {
            case 1:
                return MediaItem.SubtitleConfiguration.fromBundle((Bundle) obj);
            default:
                // Every kind other than 1, including 0, ends here.
                return Mp4Extractor.a((Track) obj);
        }
    }
}
