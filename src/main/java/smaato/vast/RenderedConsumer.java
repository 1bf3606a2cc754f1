/*
 * Consumer that tells a VastElementPresenter.Listener the element has rendered; an argument of
 * another type throws ClassCastException.
 */
package smaato.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class RenderedConsumer implements Consumer {

    public RenderedConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((VastElementPresenter.Listener) obj).onVastElementRendered();
    }
}
