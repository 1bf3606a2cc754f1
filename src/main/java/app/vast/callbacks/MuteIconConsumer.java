package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/**
 * Wrapper callback managing mute icon.
 */
public final class MuteIconConsumer implements Consumer<VideoPlayerView> {

    public final boolean isMuted;

    /**
     * @param isMuted whether sound is muted or not.
     */
    public MuteIconConsumer(final boolean isMuted) {
        this.isMuted = isMuted;
    }

    /**
     * The flag is fixed at construction, which is why each volume change builds a new instance.
     */
    @Override
    public void accept(final VideoPlayerView videoPlayerView) {
        videoPlayerView.changeMuteIcon(isMuted);
    }
}
