package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback configuring video progress visibility.
 */
public final class ProgressUpdateConsumer implements Consumer<VideoPlayerView> {

    public final b_2 owner;
    public final long position;
    public final long duration;

    /**
     * @param owner manager handling video progress.
     * @param position current video position in milliseconds.
     * @param duration total video duration in milliseconds.
     */
    public ProgressUpdateConsumer(final b_2 owner,  final long position, final long duration) {
        this.owner = owner;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(final VideoPlayerView videoPlayerView) {
        final b_2 manager = owner;
        final SkipButtonVisibilityManager visibilityManager = manager.c;
        final long currentTime = position;
        final long totalTime = duration;
        // The progress bar updates in both branches; only the skip button handling depends on
        // manager.f.
        videoPlayerView.updateProgressBar(currentTime, totalTime);
        // While manager.f is false, the skip button follows the current position. Otherwise
        // onVideoComplete is called and the position is not passed.
        if (!manager.f) {
            visibilityManager.onProgressChange(currentTime, videoPlayerView);
        } else {
            visibilityManager.onVideoComplete(videoPlayerView);
        }
    }
}
