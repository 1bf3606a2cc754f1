/*
 * Runnable holding one value and a kind code: kind 0 passes it as an ActivityHandler to
 * ActivityHandler.y, and any other kind passes it as an a2 to a2.d.
 */
package com.adjust.sdk;

import com.inmobi.media.a2;

public final class RunnableTaskO implements Runnable {
    public final Object p1;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskO(Object param1, int taskKind) {
        p1 = param1;
        kind = taskKind;
    }
    @Override
    public final void run() {
        if (kind == 0){
            final ActivityHandler activityHandler = (ActivityHandler) p1;
            ActivityHandler.y(activityHandler);
        } else {
            a2 target = (a2) p1;
            a2.d(target);
        }
    }
}
