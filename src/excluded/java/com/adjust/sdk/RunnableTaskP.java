/*
 * Runnable holding two values and a kind code: kind 0 passes an ActivityHandler and an
 * AdjustPlayStoreSubscription to ActivityHandler.w, and any other kind passes an
 * AppBackgroundAwareHandler and another Runnable to AppBackgroundAwareHandler.b.
 */
package com.adjust.sdk;

import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;

public final class RunnableTaskP implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskP(int taskKind, Object param1, Object param2) {
        kind = taskKind;
        p1 = param1;
        p2 = param2;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.w(activityHandler, (AdjustPlayStoreSubscription) p2);
        } else {
            AppBackgroundAwareHandler appBackgroundAwareHandler = (AppBackgroundAwareHandler) p1;
            // For this kind, p2 must itself be a Runnable, or the cast throws.
            AppBackgroundAwareHandler.b(appBackgroundAwareHandler, (Runnable) p2);
        }

    }
}
