/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** The player's view: it keeps its mute icon, progress bar, skip button size and whether the skip button shows. */
public class VideoPlayerView extends FrameLayout {
    public boolean muteIconShown;
    public long progress;
    public long progressMax;
    public int skipButtonSize;
    public boolean skipButtonVisible;

    public VideoPlayerView(Context context) {
        super(context);
    }

    public void changeMuteIcon(boolean muted) { muteIconShown = muted; }

    public void updateProgressBar(long position, long duration) {
        progress = position;
        progressMax = duration;
    }

    public void setSkipButtonSize(int size) { skipButtonSize = size; }

    public void showSkipButton() { skipButtonVisible = true; }
}
