/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

import app.vast.callbacks.ClickFailureRunnable;
import app.vast.callbacks.ClickedRunnable;
import app.vast.callbacks.CompleteConsumer;
import app.vast.callbacks.MuteOrProgressConsumer;
import app.vast.callbacks.PauseResumeConsumer;
import app.vast.callbacks.SwitchingConsumer;
import app.vast.callbacks.VastPlayerEvent;
import app.vast.callbacks.VastPlayerState;
import app.vast.callbacks.VideoClickHandler;

/**
 * The VAST video presenter as the host of the click runnables: a click goes to the click handler with
 * ClickedRunnable (CLICKED to the state machine, progress indicator hidden) and ClickFailureRunnable
 * (onClickFailure), each given the presenter through its R8-named callback holder ($c, $b). The player's
 * complete, pause, mute and impression reach the player's EventListener through CompleteConsumer, PauseResumeConsumer,
 * MuteOrProgressConsumer and SwitchingConsumer (kind 0).
 */
public class VastVideoPlayerPresenter {
    public final StateMachine<VastPlayerEvent, VastPlayerState> vastVideoPlayerStateMachine = new StateMachine<>();
    public final WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference;
    private final VideoClickHandler clickHandler;
    public int clickFailures;
    public VastVideoPlayer.EventListener eventListener;

    public VastVideoPlayerPresenter(VideoClickHandler clickHandler, VastVideoAdPlayerView view) {
        this.clickHandler = clickHandler;
        this.vastVideoPlayerViewReference = new WeakReference<>(view);
    }

    public void onClick(String url) {
        clickHandler.handleClick(url, new ClickedRunnable(new VastVideoPlayerPresenter$c(this)),
                new ClickFailureRunnable(new VastVideoPlayerPresenter$b(this)));
    }

    public void onClickFailure() { clickFailures++; }

    public void onVideoCompleted() { Objects.onNotNull(eventListener, new CompleteConsumer<>(0)); }

    public void onVideoPaused() { Objects.onNotNull(eventListener, new PauseResumeConsumer<>(0)); }

    public void onMuteClicked() { Objects.onNotNull(eventListener, new MuteOrProgressConsumer(0)); }

    public void onVideoImpression() { Objects.onNotNull(eventListener, new SwitchingConsumer<>(0)); }
}
