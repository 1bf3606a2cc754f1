package easyconsent

typealias EasyConsentState = easy.EasyConsentState

/** The value the sync posts: 1 once accepted. */
val EasyConsentState.value: Int get() = if (this == EasyConsentState.ACCEPTED) 1 else 0
