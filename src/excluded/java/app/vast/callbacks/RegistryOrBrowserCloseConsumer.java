/*
 * Applies one of two actions to the accepted object, chosen by the type given at construction.
 * Type 0 passes it as a DiRegistry to DiPlayerLayer.b; any other type casts it to BrowserView and
 * closes the browser.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;

/**
 * Wrapper callback managing registry data or closing the browser.
 */
public final class RegistryOrBrowserCloseConsumer<T> implements Consumer<T> {

    public final int type;

    /**
     * @param type type identification.
     */
    public RegistryOrBrowserCloseConsumer(final int type) {
        this.type = type;
    }

    @Override
    public void accept(final T argument) {
        // An argument of the wrong class for the chosen branch throws ClassCastException.
        switch (type) {
            case 0:
                DiPlayerLayer.b((DiRegistry) argument);
                return;
            case 1:
            default:
                ((BrowserView) argument).closeBrowser();
        }
    }
}
