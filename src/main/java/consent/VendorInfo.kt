package consent

/** The GDPR consent state under the name some callers use. */
typealias VendorInfo = gdpr.GdprConsentState
