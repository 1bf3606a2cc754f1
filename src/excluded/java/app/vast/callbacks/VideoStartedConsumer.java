/*
 * Consumer that takes a VideoAdViewFactory.VideoPlayerListener and calls onVideoStarted with the
 * percent and volume captured at construction. The third argument is a new e_2 object, built on
 * every call from the stored model and the value 1.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel;

public final class VideoStartedConsumer implements Consumer {
    public final VastVideoPlayerModel model;
    public final float percent;
    public final float volume;

    public VideoStartedConsumer(VastVideoPlayerModel vastVideoPlayerModel, float percent, float volume) {
        this.model = vastVideoPlayerModel;
        this.percent = percent;
        this.volume = volume;
    }

    @Override
    public final void accept(Object object) {
        VideoAdViewFactory.VideoPlayerListener listener = (VideoAdViewFactory.VideoPlayerListener)object;
        androidx.media3.exoplayer.offline.e_2 callback = new androidx.media3.exoplayer.offline.e_2(this.model, 1);
        listener.onVideoStarted(this.percent, this.volume, callback);
    }
}
