/*
 * Subclass of YahooMediationAdapter that keeps the parent's behaviour and only routes
 * initialization through a Kotlin Function0, which is built and invoked at once, so the parent's
 * initialize runs synchronously on the caller's thread.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Keep
public class VerizonAdsMediationAdapterS
    extends YahooMediationAdapter
{
    public VerizonAdsMediationAdapterS(final AppLovinSdk appLovinSdk)
    {
        super( appLovinSdk );
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, Activity activity, final MaxAdapter.OnCompletionListener onCompletionListener)
    {
        Function0<Unit> initialization = () -> {

            // The qualified super calls the parent's initialize rather than this override, so the
            // call does not recurse.
            VerizonAdsMediationAdapterS.super.initialize( parameters, activity, onCompletionListener );
            return Unit.INSTANCE;
        };
        initialization.invoke();
    }
}
