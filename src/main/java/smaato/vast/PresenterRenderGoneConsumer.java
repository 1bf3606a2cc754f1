/*
 * Consumer that tells a VastElementPresenter its render process is gone; the argument must be the
 * presenter, not its Listener, or the cast fails.
 */
package smaato.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class PresenterRenderGoneConsumer implements Consumer {

    public PresenterRenderGoneConsumer() {
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).onRenderProcessGone();
    }
}
