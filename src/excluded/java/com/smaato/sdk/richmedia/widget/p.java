/*
 * Runnable whose integer tag picks a job for the stored object. Tag 0 runs a static
 * RichMediaAdContentView helper and tag 1 a static RewardedAdDelegate helper. Any other tag
 * performs the action held by a PostCallback's outer instance.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.rewarded.view.RewardedAdDelegate;

public final class p implements Runnable {
    // Selects which action run() performs.
    public final int b;
    public final Object c;

    @Override
    public final void run() {
        int i = this.b;
        Object target = this.c;
        switch (i) {
            case 0:
                RichMediaAdContentView.h((RichMediaAdContentView) target);
                return;
            case 1:
                RewardedAdDelegate.n((RewardedAdDelegate) target);
                return;
            default:
                ((deferred.DeferredController.PostCallback) target).this$0.action.perform();
                return;
        }
    }

    public p(Object obj, int i) {
        this.b = i;
        this.c = obj;
    }
}
