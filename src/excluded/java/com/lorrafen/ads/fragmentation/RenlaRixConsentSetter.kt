package com.lorrafen.ads.fragmentation

import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

import consent.ConsentAds

/**
 * Builds one preferences object from all three consent inputs and hands it to RenlaRix in one
 * call.
 */
internal val RenlaRixConsentSetter = { consentAds: ConsentAds ->
    val flags = RenlaRixPrivacyPreferences.Builder()
        .setUsPrivacyConsentString(consentAds.usPrivacyString())
        .setIabConsentString(consentAds.iabConsentString())
        .setSubjectToGdpr(consentAds.isGdprApplicable())
        .build()

    RenlaRix.setPrivacyPreferences(flags)
    Unit
}
