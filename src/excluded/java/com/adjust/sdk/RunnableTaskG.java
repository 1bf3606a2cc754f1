/*
 * Runnable holding two values and a kind code: kind 0 passes an ActivityHandler and an AdjustEvent
 * to ActivityHandler.v, and any other kind passes an MRAIDNativeFeatureProvider and a String to
 * MRAIDNativeFeatureProvider.b.
 */
package com.adjust.sdk;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class RunnableTaskG implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    /**
     * Arguments come kind first, then the two values in the order run() casts them.
     */
    public RunnableTaskG(int taskKind, Object param1, Object param2) {
        kind = taskKind;
        p1 = param1;
        p2 = param2;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.v(activityHandler, (AdjustEvent) p2);
        } else {
            MRAIDNativeFeatureProvider m = (MRAIDNativeFeatureProvider) p1;
            MRAIDNativeFeatureProvider.b(m, (String) p2);
        }

    }
}
