/*
 * Runnable holding one value and a kind code: kind 0 treats it as an Android Context for
 * AdjustInstance.c, and any other kind passes it to cb_2.l.
 */
package com.adjust.sdk;

import android.content.Context;

import com.ironsource.cb_2;

public final class RunnableTaskD implements Runnable {
    public final Object p1;
    // selects the action that run() performs
    public final int kind;
    public RunnableTaskD(Object param1, int taskKind) {
        p1 = param1;
        kind = taskKind;
    }

    @Override
    public final void run() {
        if (kind == 0){
            Context context = (Context) p1;
            AdjustInstance.c(context);
        } else {
            cb_2 target = (cb_2) p1;
            cb_2.l(target);
        }
    }
}
