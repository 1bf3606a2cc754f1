/*
 * Runnable holding one value and a kind code: kind 0 passes it as an ActivityHandler to
 * ActivityHandler.a, and any other kind passes it as an InMobiInterstitial to the static
 * InMobiRewardedVideoAdapter.a. The value's type must fit the kind, because it is cast only in
 * run().
 */
package com.adjust.sdk;

import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.adapters.inmobi.rewardedvideo.InMobiRewardedVideoAdapter;

public final class RunnableTaskN implements Runnable {
    public final Object p1;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskN(Object param1, int taskKind) {
        p1 = param1;
        kind = taskKind;
    }
    @Override
    public final void run() {
        if (kind == 0){
            final ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.a(activityHandler);
        } else {
            final InMobiInterstitial interstitialAd = (InMobiInterstitial) p1;
            InMobiRewardedVideoAdapter.a(interstitialAd);
        }
    }
}
