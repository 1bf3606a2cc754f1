/*
 * Stores two floats at construction and forwards them, x then y, to onStart on the EventListener
 * passed to accept. One instance always delivers the same pair.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer.EventListener;

/**
 * Wrapper callback processing start event.
 */
public final class StartConsumer implements Consumer<EventListener> {
    public final float x;
    public final float y;
    public StartConsumer(final float x, final float y) {
        this.x = x;
        this.y = y;
    }
    @Override
    public void accept(final EventListener eventListener) {
        eventListener.onStart(x, y);
    }
}
