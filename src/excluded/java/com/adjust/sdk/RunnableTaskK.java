/*
 * Runnable holding two values and a kind code: kind 0 passes an ActivityHandler and an AdjustEvent
 * to ActivityHandler.N, and any other kind passes a PangleAdapter and an app id String to
 * PangleAdapter.h. The values are cast only when run() executes, so a mismatch surfaces there, not
 * at construction.
 */
package com.adjust.sdk;

import com.ironsource.adapters.pangle.PangleAdapter;

public final class RunnableTaskK implements Runnable {
    public final Object p1;
    public final Object p2;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskK(int taskKind,Object param1, Object param2) {
        kind = taskKind;
        p1 = param1;
        p2 = param2;
    }

    @Override
    public final void run() {
        if (kind == 0){
            final ActivityHandler activityHandler = (ActivityHandler) p1;
            final AdjustEvent event = (AdjustEvent) p2;
            ActivityHandler.N(activityHandler, event);
        } else {
            final PangleAdapter pangleAdapter = (PangleAdapter) p1;
            String appId = (String) p2;
            PangleAdapter.h(pangleAdapter,appId);
        }
    }
}
