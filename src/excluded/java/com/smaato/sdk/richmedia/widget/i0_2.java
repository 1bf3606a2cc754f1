/*
 * Consumer whose integer tag picks one of three actions on a stored object and the accept()
 * argument. It can report an AUTO_REDIRECT ad violation with the stored string, pass a DiRegistry
 * to a static InterstitialModuleInterface helper, or set an Ad.Builder's sequence.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;

public final class i0_2 implements Consumer {
    // Selects which action accept() performs.
    public final int a;
    public final Object b;

    @Override
    public final void accept(Object obj) {
        int i = this.a;
        Object target = this.b;
        switch (i) {
            case 0:
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", (String) target);
                return;
            case 1:
                InterstitialModuleInterface.b((InterstitialModuleInterface) target, (DiRegistry) obj);
                return;
            // Tags other than 0 and 1, negative ones included, come here.
            default:
                ((Ad.Builder) target).setSequence((Integer) obj);
                return;
        }
    }

    public i0_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
