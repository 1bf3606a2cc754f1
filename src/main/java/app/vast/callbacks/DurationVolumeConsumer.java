package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback processing video duration and volume event.
 */
public final class DurationVolumeConsumer implements Consumer<b_2.a_2> {

    public final VideoPlayer player;

    /**
     * @param player video player media object.
     */
    public DurationVolumeConsumer(final VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        // Duration and volume are read when accept runs, not at construction, so the listener gets
        // the player's values at that moment.
        vastPlayerListener.e0(player.getDuration(), player.getCurrentVolume());
    }
}
