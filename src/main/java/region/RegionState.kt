package region

/**
 * The consent region the user is in (brought in by the ads area only so that consent2.ConsentInfo
 * compiles; the consent area owns it). Order matters: ConsentAdsSnapshot branches on the ordinal.
 */
enum class RegionState { UNKNOWN, GDPR, CCPA, OTHER }
