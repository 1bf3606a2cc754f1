/*
 * Calls onVideoPaused on the b_2.a_2 listener passed to accept; it holds no state, so one instance
 * can be reused.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback processing video pause event.
 */
public final class VideoPausedConsumer implements Consumer<b_2.a_2> {

    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        vastPlayerListener.onVideoPaused();
    }
}
