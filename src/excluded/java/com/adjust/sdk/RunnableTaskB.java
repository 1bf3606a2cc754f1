/*
 * Runnable that stores two values and a kind code and, on run, casts both to the types that kind
 * needs and passes them to one static method: ActivityHandler.g with an AdjustConfig for kind 0,
 * cb_2.m with a LevelPlayAdError for kind 1, and HyBidEndCardView.b with a CloseButtonListener for
 * any other kind. Values must match the kind or the casts fail.
 */
package com.adjust.sdk;

import com.ironsource.cb_2;
import com.unity3d.mediation.LevelPlayAdError;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class RunnableTaskB implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskB(int taskKind, Object param1, Object param2) {
        p1 = param1;
        p2 = param2;
        kind = taskKind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.g(activityHandler, (AdjustConfig) p2);
        } else if (kind == 1) {
            cb_2 target = (cb_2) p1;
            LevelPlayAdError ironSourceError = (LevelPlayAdError) p2;
            cb_2.m(target,ironSourceError);
        } else {
            HyBidEndCardView hyBidEndCardView = (HyBidEndCardView) p1;
            CloseButtonListener closeButtonListener = (CloseButtonListener) p2;
            HyBidEndCardView.b(hyBidEndCardView,closeButtonListener);
        }
    }
}
