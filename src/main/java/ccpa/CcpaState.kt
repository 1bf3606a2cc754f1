package ccpa

/** The CCPA state under the name the sync uses. */
typealias CcpaState = CcpaConsentState
