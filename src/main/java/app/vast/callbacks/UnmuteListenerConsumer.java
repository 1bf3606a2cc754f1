/*
 * Consumer that calls onUnmute on the VastVideoPlayer.EventListener it receives.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class UnmuteListenerConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        ((VastVideoPlayer.EventListener)object).onUnmute();
    }
}
