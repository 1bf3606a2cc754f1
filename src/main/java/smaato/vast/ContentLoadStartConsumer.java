/*
 * Consumer that tells a VastElementPresenter its content started loading; an argument that is not
 * a presenter throws ClassCastException.
 */
package smaato.vast;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class ContentLoadStartConsumer implements Consumer {

    public ContentLoadStartConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        ((VastElementPresenter) obj).onContentStartedToLoad();
    }
}
