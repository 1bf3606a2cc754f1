/*
 * Runnable that, when run, calls onClickFailure on the outer instance (this$0) of the stored
 * VastVideoPlayerPresenter$b callback.
 */
package app.vast.callbacks;

import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$b;

public final class ClickFailureRunnable implements Runnable {
    public final VastVideoPlayerPresenter$b clickCallback;

    public ClickFailureRunnable(VastVideoPlayerPresenter$b clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public final void run() {
        this.clickCallback.this$0.onClickFailure();
    }
}
