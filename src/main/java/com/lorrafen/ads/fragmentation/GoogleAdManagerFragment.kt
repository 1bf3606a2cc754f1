/*
 * Binds Google Ad Manager to the base network fragment. Its consent consumer writes npa to the
 * shared Google Ad Manager parameter bundle, "1" when the network is disallowed and "0" otherwise,
 * plus the US privacy string.
 */
package com.lorrafen.ads.fragmentation

import android.content.Context

import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork

import adparams.GoogleAdManagerParams

import consent2.ConsentInfo

@Keep
internal class GoogleAdManagerFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.GOOGLE_AD_MANAGER, context) {

    override val iabConsentConsumer: ((ConsentInfo) -> Unit) = { consentAds ->
        val npa = if (!consentAds.isNetworkAllowed(adNetwork.networkName)) 1 else 0
        val bundle = GoogleAdManagerParams.bundle
        bundle.putString("npa", npa.toString())
        bundle.putString("IABUSPrivacy_String", consentAds.ccpaString)
    }
}
