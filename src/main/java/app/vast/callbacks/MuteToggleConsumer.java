/*
 * Toggles mute on the VideoPlayer in field a of the received vastplayer.b_2. A current volume of
 * exactly 0.0 becomes 1.0, and any other volume, such as 0.5, becomes 0.0.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class MuteToggleConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.b_2)object).a;
        videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0f ? 1.0f : 0.0f);
    }
}
