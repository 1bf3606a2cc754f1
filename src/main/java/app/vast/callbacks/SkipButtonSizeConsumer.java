/*
 * Consumer that reads closeButtonSize from the VideoSettings it receives and sets that value as
 * the skip button size of the VideoPlayerView given at construction.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.VideoSettings;

public final class SkipButtonSizeConsumer implements Consumer {
    public final VideoPlayerView playerView;

    public SkipButtonSizeConsumer(VideoPlayerView videoPlayerView) {
        this.playerView = videoPlayerView;
    }

    @Override
    public final void accept(Object object) {
        int closeButtonSize = ((VideoSettings)object).closeButtonSize;
        this.playerView.setSkipButtonSize(closeButtonSize);
    }
}
