/*
 * Captures two long values at construction and passes them, start first and then end, to d0 on
 * each b_2.a_2 listener it accepts. The values never change, so repeated calls deliver the same
 * pair.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.b_2;

/**
 * Wrapper callback forwarding two time values to the player listener.
 */
public final class DurationConsumer implements Consumer<b_2.a_2> {

    public final long startMillis;
    public final long endMillis;

    public DurationConsumer(final long startMillis, final long  endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void accept(final b_2.a_2 vastPlayerListener) {
        vastPlayerListener.d0(startMillis, endMillis);
    }
}
