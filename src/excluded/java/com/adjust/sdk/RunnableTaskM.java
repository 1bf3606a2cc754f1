/*
 * Runnable holding one value and a kind code: kind 0 passes it as an ActivityHandler to
 * ActivityHandler.i, kind 1 as a com.applovin.impl.sdk.k to k.l, and any other kind as an a2 to
 * a2.a.
 */
package com.adjust.sdk;

import com.inmobi.media.a2;

public final class RunnableTaskM implements Runnable {
    public final Object p1;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskM(Object param1, int taskKind) {
        p1 = param1;
        kind = taskKind;
    }
    @Override
    public final void run() {
        if (kind == 0){
            final ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.i(activityHandler);
        } else if (kind == 1) {
            com.applovin.impl.sdk.k sdk = (com.applovin.impl.sdk.k) p1;
            com.applovin.impl.sdk.k.l(sdk);
        } else {
            a2 target = (a2) p1;
            a2.a(target);
        }
    }
}
