/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

/** Shows the skip button once the video has played its skip offset, or when it completes. */
public class SkipButtonVisibilityManager {
    private final long skipOffsetMillis;

    public SkipButtonVisibilityManager(long skipOffsetMillis) {
        this.skipOffsetMillis = skipOffsetMillis;
    }

    public void onProgressChange(long position, VideoPlayerView view) {
        if (position >= skipOffsetMillis) view.showSkipButton();
    }

    public void onVideoComplete(VideoPlayerView view) { view.showSkipButton(); }
}
