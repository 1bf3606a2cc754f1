/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.util.StateMachine;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import java.lang.ref.WeakReference;

import app.vast.callbacks.ClickFailureRunnable;
import app.vast.callbacks.ClickedRunnable;
import app.vast.callbacks.VastPlayerEvent;
import app.vast.callbacks.VastPlayerState;
import app.vast.callbacks.VideoClickHandler;

/**
 * The VAST video presenter as the host of the click runnables: a click goes to the click handler with
 * ClickedRunnable (CLICKED to the state machine, progress indicator hidden) and ClickFailureRunnable
 * (onClickFailure), each given the presenter through its R8-named callback holder ($c, $b).
 */
public class VastVideoPlayerPresenter {
    public final StateMachine<VastPlayerEvent, VastPlayerState> vastVideoPlayerStateMachine = new StateMachine<>();
    public final WeakReference<VastVideoAdPlayerView> vastVideoPlayerViewReference;
    private final VideoClickHandler clickHandler;
    public int clickFailures;

    public VastVideoPlayerPresenter(VideoClickHandler clickHandler, VastVideoAdPlayerView view) {
        this.clickHandler = clickHandler;
        this.vastVideoPlayerViewReference = new WeakReference<>(view);
    }

    public void onClick(String url) {
        clickHandler.handleClick(url, new ClickedRunnable(new VastVideoPlayerPresenter$c(this)),
                new ClickFailureRunnable(new VastVideoPlayerPresenter$b(this)));
    }

    public void onClickFailure() { clickFailures++; }
}
