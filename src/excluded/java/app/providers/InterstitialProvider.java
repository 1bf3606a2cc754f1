/*
 * Supplies a fresh InterstitialImpl.ContextElement, built from h0_2.a_2.b, each time invoke is
 * called.
 */
package app.providers;

import com.lorrafen.ads.controller.interstitial.InterstitialImpl;

import kotlin.jvm.functions.Function0;

import m50.h0_2;

public final class InterstitialProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new InterstitialImpl.ContextElement(h0_2.a_2.b);
    }
}
