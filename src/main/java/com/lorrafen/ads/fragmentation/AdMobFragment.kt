/*
 * Binds AdMob to the base network fragment. Its consent consumer writes npa to the shared AdMob
 * parameter bundle, "1" when the network is not allowed and "0" otherwise, along with the US
 * privacy string.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context

import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork

import adparams.AdMobParams

import consent2.ConsentInfo

@Keep
internal class AdMobFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.ADMOB, context) {

    override val iabConsentConsumer: ((ConsentInfo) -> Unit) = { consentAds ->
        val npa = if (!consentAds.isNetworkAllowed(adNetwork.networkName)) 1 else 0
        val bundle = AdMobParams.bundle
        bundle.putString("npa", npa.toString())
        bundle.putString("IABUSPrivacy_String", consentAds.ccpaString)
    }
}
