package com.chartboost.sdk

import android.content.Context
import com.chartboost.sdk.privacy.model.DataUseConsent

/** Stand-in for the Chartboost SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
object Chartboost {
    val consents = mutableMapOf<String, Any>()
    @JvmStatic fun addDataUseConsent(context: Context, consent: DataUseConsent) {
        consents[consent.privacyStandard] = consent.consent
    }
}
