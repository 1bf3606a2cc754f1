/*
 * Runnable holding two values and a kind code: kind 0 passes an ActivityHandler and an
 * OnIsEnabledListener to ActivityHandler.J, and any other kind passes a HyBidAdvertisingId and a
 * HyBidAdvertisingId.Listener to HyBidAdvertisingId.b. Values must match the kind or the casts
 * fail.
 */
package com.adjust.sdk;

import net.pubnative.lite.sdk.utils.HyBidAdvertisingId;

public final class RunnableTaskJ implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskJ(int taskKind, Object param1, Object param2) {
        kind = taskKind;
        p1 = param1;
        p2 = param2;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.J(activityHandler, (OnIsEnabledListener) p2);
        } else {
            HyBidAdvertisingId hyBidAdvertisingId = (HyBidAdvertisingId) p1;
            HyBidAdvertisingId.b(hyBidAdvertisingId, (HyBidAdvertisingId.Listener) p2);
        }

    }
}
