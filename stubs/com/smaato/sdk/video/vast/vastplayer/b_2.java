/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.MotionEvent;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.RepeatableAction;

import java.lang.ref.WeakReference;

import app.vast.callbacks.ClearQueueConsumer;
import app.vast.callbacks.DurationConsumer;
import app.vast.callbacks.DurationVolumeConsumer;
import app.vast.callbacks.MuteToggleConsumer;
import app.vast.callbacks.ProgressRepeatAction;
import app.vast.callbacks.ProgressUpdateConsumer;
import app.vast.callbacks.SkipButtonSizeConsumer;
import app.vast.callbacks.TouchEventConsumer;
import app.vast.callbacks.VideoErrorConsumer;
import app.vast.callbacks.VideoPausedConsumer;
import app.vast.callbacks.VideoResumedConsumer;
import app.vast.callbacks.VideoSkippedConsumer;
import app.vast.callbacks.VolumeChangeListener;

/**
 * The SDK's video player presenter (b_2 under its R8 name) as the host of the player callbacks in
 * app.vast.callbacks: a = the player, c = the skip button manager, e = its listener (a_2, the VAST
 * presenter), f = completed, g = the player view, h = the last position reported, a(long) = report a
 * position. The SDK calls the on* members on the player's and the view's events.
 */
public class b_2 {
    /** The presenter's listener: d0 = started (start, end ms), e0 = duration and volume, c0/g0 = muted/unmuted, f0 = touch point. */
    public interface a_2 {
        void d0(long startMillis, long endMillis);
        void e0(long duration, float volume);
        void c0();
        void g0();
        void f0(float x, float y);
        void onVideoPaused();
        void onVideoResumed();
        void onVideoError();
        void onVideoSkipped();
    }

    public final VideoPlayer a;
    public final SkipButtonVisibilityManager c;
    public a_2 e;
    public boolean f;
    public final WeakReference<VideoPlayerView> g;
    public long h = -1;
    private final RepeatableAction.Listener progressPoll = new ProgressRepeatAction(this);

    public b_2(VideoPlayer player, VideoPlayerView view, SkipButtonVisibilityManager skipManager, VideoSettings settings) {
        this.a = player;
        this.c = skipManager;
        this.g = new WeakReference<>(view);
        view.presenter = this;
        player.setOnVolumeChangeListener(new VolumeChangeListener(this));
        new SkipButtonSizeConsumer(view).accept(settings);
    }

    public void a(long position) {
        Objects.onNotNull(g.get(), new ProgressUpdateConsumer(this, position, a.getDuration()));
    }

    public void onStarted(long startMillis) {
        Objects.onNotNull(e, new DurationConsumer(startMillis, a.getDuration()));
        Objects.onNotNull(e, new DurationVolumeConsumer(a));
    }

    /** The player's progress poll tick. */
    public void onProgressTick() { progressPoll.doAction(); }

    public void onCompleted() { f = true; }

    public void onMuteClicked() { new MuteToggleConsumer().accept(this); }

    public void onTouched(MotionEvent event) { new TouchEventConsumer(event).accept(this); }

    public void onPaused() { Objects.onNotNull(e, new VideoPausedConsumer()); }

    public void onResumed() { Objects.onNotNull(e, new VideoResumedConsumer()); }

    public void onError() { Objects.onNotNull(e, new VideoErrorConsumer()); }

    public void onSkipped() { Objects.onNotNull(e, new VideoSkippedConsumer()); }

    /** Lets go of the view. */
    public void detach() { new ClearQueueConsumer().accept(this); }
}
