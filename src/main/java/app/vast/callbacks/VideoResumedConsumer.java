package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback dealing with video resuming event.
 */
public final class VideoResumedConsumer implements Consumer<b_2.a_2> {

    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        // Forwards the resume event to the listener and keeps no state.
        vastPlayerListener.onVideoResumed();
    }
}
