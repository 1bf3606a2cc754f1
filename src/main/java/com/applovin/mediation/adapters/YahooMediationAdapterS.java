/*
 * Subclass of YahooMediationAdapter whose initialize wraps the parent's initialize, with unchanged
 * arguments, in a Kotlin Function0 and invokes it immediately, so the parent's completion listener
 * handling applies as is.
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
public class YahooMediationAdapterS
    extends YahooMediationAdapter
{
    public YahooMediationAdapterS(AppLovinSdk appLovinSdk)
    {
        super( appLovinSdk );
    }

    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters, Activity activity, final MaxAdapter.OnCompletionListener onCompletionListener)
    {
        Function0<Unit> initialization = () -> {

            YahooMediationAdapterS.super.initialize( parameters, activity, onCompletionListener );
            // Function0<Unit> must return a value, so the lambda hands back the Unit singleton
            // after the parent call finishes.
            return Unit.INSTANCE;
        };
        initialization.invoke();
    }
}
