package com.renlarix.sdk.privacy

/** Stand-in for the RenlaRix SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
class RenlaRixPrivacyPreferences(val usPrivacyString: String?, val iabConsentString: String?, val subjectToGdpr: Boolean) {
    class Builder {
        private var us: String? = null
        private var iab: String? = null
        private var gdpr = false
        fun setUsPrivacyConsentString(value: String?) = apply { us = value }
        fun setIabConsentString(value: String?) = apply { iab = value }
        fun setSubjectToGdpr(value: Boolean) = apply { gdpr = value }
        fun build() = RenlaRixPrivacyPreferences(us, iab, gdpr)
    }
}
