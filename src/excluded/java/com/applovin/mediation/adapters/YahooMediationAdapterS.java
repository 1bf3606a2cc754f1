package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdk;

import d5.g_2;

import em.p_2;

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
        // The parent initialization runs inside the lambda given to g_2.a, not directly in this
        // method.
        g_2.a( () -> {

            // Naming super explicitly avoids recursing into this override from inside the lambda.
            YahooMediationAdapterS.super.initialize( parameters, activity, onCompletionListener );
            return p_2.a;
        } );
    }
}
