/* Stand-in for MAX's Yahoo network adapter (an ad service): initialization only. */
package com.applovin.mediation.adapters;

import android.app.Activity;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdk;

/** Initializes the network with the site id of the server parameters; without one it fails. */
public class YahooMediationAdapter implements MaxAdapter {
    private final AppLovinSdk sdk;

    public YahooMediationAdapter(AppLovinSdk sdk) { this.sdk = sdk; }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, OnCompletionListener listener) {
        String siteId = parameters.getServerParameters().getString("site_id");
        if (siteId == null || siteId.isEmpty()) {
            listener.onCompletion(InitializationStatus.INITIALIZED_FAILURE, "Missing site id");
        } else {
            listener.onCompletion(InitializationStatus.INITIALIZED_SUCCESS, null);
        }
    }
}
