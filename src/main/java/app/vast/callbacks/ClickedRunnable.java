/*
 * Runnable that reports a click for the VastVideoPlayerPresenter enclosing the stored
 * VastVideoPlayerPresenter$c. It first sends CLICKED to the presenter's state machine. It then
 * gives the view from the presenter's view reference to Objects.onNotNull with a
 * HideProgressConsumer.
 */
package app.vast.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter$c;

public final class ClickedRunnable implements Runnable {
    public final VastVideoPlayerPresenter$c clickCallback;

    public ClickedRunnable(VastVideoPlayerPresenter$c clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    public final void run() {
        VastVideoPlayerPresenter vastVideoPlayerPresenter = this.clickCallback.this$0;
        vastVideoPlayerPresenter.vastVideoPlayerStateMachine.onEvent(VastPlayerEvent.CLICKED);
        HideProgressConsumer hideProgressConsumer = new HideProgressConsumer();
        Objects.onNotNull(vastVideoPlayerPresenter.vastVideoPlayerViewReference.get(), hideProgressConsumer);
    }
}
