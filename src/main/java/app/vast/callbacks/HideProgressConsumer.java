/*
 * Consumer that calls showProgressIndicator(false) on the VastVideoAdPlayerView it receives;
 * ClickedRunnable uses it after a click.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class HideProgressConsumer implements Consumer {
    @Override
    public final void accept(Object object) {
        ((VastVideoAdPlayerView)object).showProgressIndicator(false);
    }
}
