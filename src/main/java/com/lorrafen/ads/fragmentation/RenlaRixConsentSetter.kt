package com.lorrafen.ads.fragmentation

import com.renlarix.sdk.RenlaRix
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences

import consent2.ConsentInfo

/**
 * Builds one preferences object from all three consent inputs and hands it to RenlaRix in one
 * call.
 */
internal val RenlaRixConsentSetter = { consentAds: ConsentInfo ->
    val flags = RenlaRixPrivacyPreferences.Builder()
        .setUsPrivacyConsentString(consentAds.ccpaString)
        .setIabConsentString(consentAds.tcfString)
        .setSubjectToGdpr(consentAds.isGdprApplicable())
        .build()

    RenlaRix.setPrivacyPreferences(flags)
    Unit
}
