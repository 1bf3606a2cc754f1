package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback forwarding the video skipped event.
 */
public final class VideoSkippedConsumer implements Consumer<b_2.a_2> {

    /**
     * Forwards the skip event to the listener and keeps no state of its own.
     */
    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        vastPlayerListener.onVideoSkipped();
    }
}
