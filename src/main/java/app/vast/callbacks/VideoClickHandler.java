/*
 * Opens a clicked VAST video URL through the LinkHandler, with at most one click in flight at a
 * time. handleClick sets clickInProgress and passes a DualModeRunnable for success and an
 * InvalidUrlRunnable for failure. Both clear the flag before running the caller's callback. A
 * click that arrives while the flag is set never reaches the link handler and only runs the
 * failure callback.
 */
package app.vast.callbacks;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.linkhandler.LinkHandler;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.concurrent.atomic.AtomicReference;

public final class VideoClickHandler {
    public final AtomicReference<Boolean> clickInProgress = new AtomicReference<>(Boolean.FALSE);
    public final LinkHandler linkHandler;
    public final Logger logger;
    public final VideoClicks videoClicks;

    public VideoClickHandler(@NonNull Logger logger, @NonNull LinkHandler linkHandler, @Nullable VideoClicks videoClicks) {
        this.linkHandler = Objects.requireNonNull(linkHandler);
        this.logger = Objects.requireNonNull(logger);
        this.videoClicks = videoClicks;
    }

    public final void handleClick(@Nullable String url, @NonNull Runnable onSuccess, @Nullable Runnable onFailure) {
        // An empty or null url falls back to VideoClicks.clickThrough.uri. If VideoClicks or its
        // clickThrough is null, url stays null and is still passed to the link handler.
        if (TextUtils.isEmpty(url)) {
            String clickThroughUrl = null;
            VideoClicks clicks = this.videoClicks;
            VastBeacon beacon = clicks == null ? null : clicks.clickThrough;
            if (beacon != null) {
                clickThroughUrl = beacon.uri;
            }
            url = clickThroughUrl;
        }
        if (!this.clickInProgress.get()) {
            this.clickInProgress.set(Boolean.TRUE);
            DualModeRunnable successRunnable = new DualModeRunnable(0, this, onSuccess);
            InvalidUrlRunnable failureRunnable = new InvalidUrlRunnable(this, onFailure, url);
            this.linkHandler.handleUrlOnBackGround(url, successRunnable, failureRunnable);
        } else {
            Consumer<Runnable> failureConsumer = Runnable::run;
            Objects.onNotNull(onFailure, failureConsumer);
        }
    }
}
