/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

/** The presenter's click success callback holder under its R8 name; this$0 is its presenter. */
public final class VastVideoPlayerPresenter$c {
    public final VastVideoPlayerPresenter this$0;

    public VastVideoPlayerPresenter$c(VastVideoPlayerPresenter presenter) {
        this.this$0 = presenter;
    }
}
