/*
 * Consumer that calls clear on field g of the vastplayer.b_2 object it receives.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ClearQueueConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        ((com.smaato.sdk.video.vast.vastplayer.b_2)object).g.clear();
    }
}
