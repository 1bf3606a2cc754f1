/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

/** The player's settings: the close button size (dp) that the skip button reuses. */
public class VideoSettings {
    public final int closeButtonSize;

    public VideoSettings(int closeButtonSize) {
        this.closeButtonSize = closeButtonSize;
    }
}
