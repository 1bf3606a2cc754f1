/* Stand-in for the InMobi ads SDK (an ad service): called members only; it loads and shows no real ad. */
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * A full-screen ad of one placement. load() asks the stand-in ad service: a placement id of 0
 * gets no fill, any other id fills. show() displays a filled ad and reports display, impression
 * and dismissal in that order.
 */
public class InMobiInterstitial {
    private final long placementId;
    private final InterstitialAdEventListener listener;
    private Map<String, String> extras;
    private boolean ready;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setExtras(Map<String, String> extras) { this.extras = extras; }

    public Map<String, String> getExtras() { return extras; }

    public void load() {
        if (placementId == 0L) {
            listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL, "No fill"));
            return;
        }
        ready = true;
        listener.onAdLoadSucceeded(this, new AdMetaInfo(String.valueOf(placementId)));
    }

    public boolean isReady() { return ready; }

    public void show() {
        if (!ready) {
            listener.onAdDisplayFailed(this);
            return;
        }
        ready = false;
        AdMetaInfo info = new AdMetaInfo(String.valueOf(placementId));
        listener.onAdWillDisplay(this);
        listener.onAdDisplayed(this, info);
        listener.onAdImpression(this);
        listener.onAdDismissed(this);
    }
}
