/*
 * Runnable holding three values and a kind code. Kind 0 passes two strings and an ActivityHandler
 * to ActivityHandler.W; any other kind passes a Context, a PAGConfig and a PangleAdapter to
 * PangleAdapter.j. The values are cast only when run() executes, so a type mismatch surfaces
 * there.
 */
package com.adjust.sdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.ironsource.adapters.pangle.PangleAdapter;

public final class RunnableTaskE implements Runnable {
    public final Object p1;
    public final Object p2;
    public final Object p3;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskE(Object param1, Object param2, Object param3, int taskKind) {
        p1 = param1;
        p2 = param2;
        p3 = param3;
        kind = taskKind;
    }
    @Override
    public final void run() {
        if (kind == 0) {
            ActivityHandler activityHandler = (ActivityHandler) p1;
            // The two strings go first and the handler last, the reverse of the handler-first
            // order used by the other tasks here.
            ActivityHandler.W((String) p2, (String) p3, activityHandler);
        } else {
            Context activityHandler = (Context) p1;
            PAGConfig config = (PAGConfig) p2;
            PangleAdapter pangleAdapter = (PangleAdapter) p3;
            PangleAdapter.j(activityHandler, config, pangleAdapter);
        }

    }
}
