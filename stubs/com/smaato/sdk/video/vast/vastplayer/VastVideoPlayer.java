/* Stand-in for the Smaato SDK (an ad service with its VAST video player): called members only. */
package com.smaato.sdk.video.vast.vastplayer;

/** The VAST video player; its presenter hands each player event to the listener through a Consumer. */
public class VastVideoPlayer {
    public interface EventListener {
        void onStart(float videoWidth, float videoHeight);
        void onAdClick();
        void onAdError();
        void onResumed();
        void onUnmute();
        void onSkipped();
        void onClose();
        void onComplete();
        void onPaused();
        void onMute();
        void onVideoImpression();
    }
}
