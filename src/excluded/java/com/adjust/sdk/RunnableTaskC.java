/*
 * Runnable holding one value and a kind code: kind 0 passes an ActivityHandler to
 * ActivityHandler.B, kind 1 removes every child view from an AdContainerView, and any other kind
 * passes a VastRewardedActivity to VastRewardedActivity.b.
 */
package com.adjust.sdk;

import container.AdContainerView;

import net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity;

public final class RunnableTaskC implements Runnable {
    public final Object p1;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskC(Object param1,int taskKind) {
        p1 = param1;
        kind = taskKind;
    }

    @Override
    public final void run() {
        if (kind == 0){
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.B(activityHandler);
        } else if (kind == 1) {
            AdContainerView adView = (AdContainerView) p1;
            adView.removeAllViews();
        } else {
            VastRewardedActivity vastRewardedActivity = (VastRewardedActivity) p1;
            VastRewardedActivity.b(vastRewardedActivity);
        }
    }
}
