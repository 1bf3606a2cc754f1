/*
 * Runnable holding two values and a kind code: kind 0 passes an ActivityHandler and an
 * AdjustAdRevenue to ActivityHandler.r, and any other kind passes a com.applovin.impl.sdk.k
 * instance and an AppLovinSdkInitializationConfiguration to k.n. Values must match the kind or the
 * casts fail.
 */
package com.adjust.sdk;

import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public final class RunnableTaskF implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskF(int taskKind, Object param1, Object param2) {
        kind = taskKind;
        p1 = param1;
        p2 = param2;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.r(activityHandler, (AdjustAdRevenue) p2);
        } else {
            com.applovin.impl.sdk.k sdk = (com.applovin.impl.sdk.k) p1;
            AppLovinSdkInitializationConfiguration initConfig = (AppLovinSdkInitializationConfiguration) p2;
            com.applovin.impl.sdk.k.n(sdk,initConfig);
        }
    }
}
