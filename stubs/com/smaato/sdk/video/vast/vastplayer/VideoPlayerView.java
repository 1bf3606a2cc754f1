/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.vast.callbacks.ViewClickListener;

/**
 * The player's view: it keeps its mute icon, progress bar, skip button size and whether the skip button shows.
 * A click on its mute control goes through ViewClickListener (kind 0) and d to its presenter's onMuteClicked.
 */
public class VideoPlayerView extends FrameLayout {
    public boolean muteIconShown;
    public long progress;
    public long progressMax;
    public int skipButtonSize;
    public boolean skipButtonVisible;
    public b_2 presenter;
    public final View muteControl;

    public VideoPlayerView(Context context) {
        super(context);
        muteControl = new View(context);
        addView(muteControl);
        muteControl.setOnClickListener(new ViewClickListener(this, 0));
    }

    public void changeMuteIcon(boolean muted) { muteIconShown = muted; }

    public void updateProgressBar(long position, long duration) {
        progress = position;
        progressMax = duration;
    }

    public void setSkipButtonSize(int size) { skipButtonSize = size; }

    public void showSkipButton() { skipButtonVisible = true; }

    public static void d(VideoPlayerView view, View clicked) {
        if (view.presenter != null) view.presenter.onMuteClicked();
    }
}
