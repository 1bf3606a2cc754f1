package showads

/** The consent engine's step stream, whose SHOW_ADS_CONSENT step shows the ads consent. */
typealias ShowAdsFlow = consent2.ConsentManagerImpl

typealias ShowAdsState = consent2.ConsentStep
