/*
 * Passes consent to the Yahoo ads SDK: the TCF string is always added, the CCPA string only when
 * non-null, and each regime is applied only when reported applicable.
 */
package com.lorrafen.ads.fragmentation

import com.yahoo.ads.CcpaConsent
import com.yahoo.ads.GdprConsent
import com.yahoo.ads.YASAds

import consent2.ConsentInfo

internal val YahooConsentSetter = { consentAds: ConsentInfo ->
    YASAds.addConsent(GdprConsent(consentAds.tcfString))
    if (consentAds.isGdprApplicable()) {
        YASAds.applyGdpr()
    }
    consentAds.ccpaString?.let { ccpaConsent ->
        YASAds.addConsent(CcpaConsent(ccpaConsent))
    }
    if (consentAds.isCcpaApplicable()) {
        YASAds.applyCcpa()
    }
}
