/*
 * Consumer that detaches the view from a VastElementPresenter passed as its argument; any other
 * argument type throws ClassCastException.
 */
package smaato.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class DetachViewConsumer implements Consumer {

    public DetachViewConsumer() {
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).detachView();
    }
}
