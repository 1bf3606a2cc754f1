package app.vast.callbacks;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;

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
        VideoClickHandler videoClickHandler = this.handler;
        // The flag is released first, so later clicks are accepted after this failure.
        videoClickHandler.clickInProgress.set(Boolean.FALSE);
        com.smaato.sdk.core.linkhandler.d_2 failureConsumer = new com.smaato.sdk.core.linkhandler.d_2(0);
        // onFailure may be null here.
        Objects.onNotNull(this.onFailure, failureConsumer);
        videoClickHandler.logger.error(LogDomain.VAST, androidx.browser.trusted.c.b("Seems to be an invalid URL: ", this.url));
    }
}
