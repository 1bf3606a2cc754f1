/*
 * Calls onAdError on the EventListener passed to accept; it holds no state, so one instance can
 * serve any number of listeners.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener;

/**
 * Wrapper callback processing ad error event.
 */
public final class AdErrorConsumer implements Consumer<EventListener> {

    @Override
    public void accept(final EventListener eventListener) {
        eventListener.onAdError();
    }
}
