/*
 * Failure path that VideoClickHandler gives to the link handler. It clears the handler's
 * clickInProgress flag so later clicks are sent again. It then runs the optional failure callback
 * when one was given, and logs the rejected URL under the VAST domain.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

public final class InvalidUrlRunnable implements Runnable {
    public final VideoClickHandler handler;
    public final Runnable onFailure;
    public final String url;

    public InvalidUrlRunnable(VideoClickHandler handler, Runnable onFailure, String url) {
        this.handler = handler;
        this.onFailure = onFailure;
        this.url = url;
    }

    @Override
    public final void run() {
        handler.clickInProgress.set(Boolean.FALSE);
        Consumer<Runnable> failureConsumer = Runnable::run;
        Objects.onNotNull(this.onFailure, failureConsumer);
        handler.logger.error(LogDomain.VAST, "Seems to be an invalid URL: " + this.url);
    }
}
