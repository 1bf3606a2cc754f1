package consentstate

/** The basic (ePrivacy) consent, as the GDPR state repair follows it. */
typealias ConsentStateManager = privacy.PrivacyConsent

typealias ConsentStateStatus = privacy.PrivacyConsentState
