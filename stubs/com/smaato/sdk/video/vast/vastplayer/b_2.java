/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

import com.smaato.sdk.core.util.Objects;

import java.lang.ref.WeakReference;

import app.vast.callbacks.ClearQueueConsumer;
import app.vast.callbacks.DurationConsumer;
import app.vast.callbacks.DurationVolumeConsumer;
import app.vast.callbacks.MuteToggleConsumer;
import app.vast.callbacks.SoundToggleConsumer;
import app.vast.callbacks.TouchPointConsumer;
import app.vast.callbacks.VideoErrorConsumer;
import app.vast.callbacks.VideoPausedConsumer;
import app.vast.callbacks.VideoResumedConsumer;
import app.vast.callbacks.VideoSkippedConsumer;

/**
 * The SDK's video player presenter (b_2 under its R8 name) as the host of the player callbacks in
 * app.vast.callbacks: a = the player, e = its listener (a_2, the VAST presenter), g = the player view.
 * The SDK calls the on* members on the player's events; each hands the event on through its consumer.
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
    public a_2 e;
    public WeakReference<View> g;

    public b_2(VideoPlayer player, View view) {
        this.a = player;
        this.g = new WeakReference<>(view);
    }

    public void onStarted(long startMillis) {
        Objects.onNotNull(e, new DurationConsumer(startMillis, a.getDuration()));
        Objects.onNotNull(e, new DurationVolumeConsumer(a));
    }

    /** The mute button: flips the volume and tells the listener which way. */
    public void onMuteClicked() {
        new MuteToggleConsumer().accept(this);
        Objects.onNotNull(e, new SoundToggleConsumer(a.getCurrentVolume() == 0f));
    }

    public void onTouched(float x, float y) { Objects.onNotNull(e, new TouchPointConsumer(x, y)); }

    public void onPaused() { Objects.onNotNull(e, new VideoPausedConsumer()); }

    public void onResumed() { Objects.onNotNull(e, new VideoResumedConsumer()); }

    public void onError() { Objects.onNotNull(e, new VideoErrorConsumer()); }

    public void onSkipped() { Objects.onNotNull(e, new VideoSkippedConsumer()); }

    /** Lets go of the view. */
    public void detach() { new ClearQueueConsumer().accept(this); }
}
