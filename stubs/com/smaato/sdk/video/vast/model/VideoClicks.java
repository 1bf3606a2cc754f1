/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.model;

public class VideoClicks {
    public final VastBeacon clickThrough;

    public VideoClicks(VastBeacon clickThrough) { this.clickThrough = clickThrough; }
}
