/*
 * Consumer that reports a gone render process to a VastElementPresenter.Listener rather than to
 * the presenter; other argument types fail the cast.
 */
package smaato.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ListenerRenderGoneConsumer implements Consumer {

    public ListenerRenderGoneConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((VastElementPresenter.Listener) obj).onRenderProcessGone();
    }
}
