package com.chartboost.sdk.privacy.model

/** Stand-in for the Chartboost SDK (its AAR is not in the build): the members the ads area calls; it keeps what it is told. */
abstract class DataUseConsent(val privacyStandard: String, val consent: Any)

class GDPR(consent: GDPR_CONSENT) : DataUseConsent("gdpr", consent) {
    enum class GDPR_CONSENT { NON_BEHAVIORAL, BEHAVIORAL }
}

class CCPA(consent: CCPA_CONSENT) : DataUseConsent("us_privacy", consent) {
    enum class CCPA_CONSENT { OPT_OUT_SALE, OPT_IN_SALE }
}
