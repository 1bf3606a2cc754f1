package com.lorrafen.ads.fragmentation

import android.content.Context

import androidx.annotation.Keep

import com.lorrafen.ads.AdNetwork

import adparams.AdMobParams

import consent.ConsentAds

@Keep
internal class AdMobFragment(context: Context) :
    BaseAdNetworkFragment(AdNetwork.ADMOB, context) {

    /**
     * npa is "1" when this network lacks consent and "0" otherwise. Both values go into the shared
     * AdMobParams bundle each run.
     */
    override val iabConsentConsumer: ((ConsentAds) -> Unit) = { consentAds ->
        val npa = if (!consentAds.hasConsent(adNetwork.value)) 1 else 0
        val bundle = AdMobParams.bundle
        bundle.putString("npa", npa.toString())
        bundle.putString("IABUSPrivacy_String", consentAds.usPrivacyString())
    }
}
