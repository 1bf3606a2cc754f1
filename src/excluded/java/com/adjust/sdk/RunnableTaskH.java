/*
 * Runnable holding two values and a kind code: kind 0 passes an ActivityHandler and an
 * AdjustPlayStoreSubscription to ActivityHandler.E, and any other kind passes a
 * com.applovin.impl.sdk.k instance and a String to k.b.
 */
package com.adjust.sdk;

public final class RunnableTaskH implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskH(int taskKind, Object param1, Object param2) {
        kind = taskKind;
        p1 = param1;
        p2 = param2;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.E(activityHandler, (AdjustPlayStoreSubscription) p2);
        } else {
            com.applovin.impl.sdk.k sdk = (com.applovin.impl.sdk.k) p1;
            com.applovin.impl.sdk.k.b(sdk, (String) p2);
        }

    }
}
