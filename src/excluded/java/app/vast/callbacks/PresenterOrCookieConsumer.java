/*
 * Runs one of two actions on the object passed to accept, chosen by the type given at
 * construction. Type 0 hands a VastVideoAdPlayerView to VastVideoPlayerPresenter.d; any other type
 * reaches a SmaatoCookieManager through an a_2 and stops, then forces, its cookie sync.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Wrapper callback setting up cookie manager or ad presenter.
 */
public final class PresenterOrCookieConsumer<T> implements Consumer<T> {

    public final int type;

    /**
     * @param type type identification.
     */
    public PresenterOrCookieConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final T argument) {
        switch (type) {
            case 0:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) argument);
                return;
            case 1:
            default:
                // The manager is read through the argument's b.d chain, so the argument and its b
                // field must be non-null or a NullPointerException follows.
                final SmaatoCookieManager cookieManager = ((a_2) argument).b.d;
                cookieManager.stopSync();
                cookieManager.forceCookieSync();
        }
    }
}
