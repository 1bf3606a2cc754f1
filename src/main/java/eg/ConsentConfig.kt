package eg

/** The consent part of the app config: how often, in days, the ePrivacy consent is asked again. */
data class ConsentConfig(val ePrivacyFrequencyDays: Int)
