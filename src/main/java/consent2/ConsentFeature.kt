package consent2

import ccpa.CcpaConsent
import region.RegionDetector

/** What the partner consent is read from: the ads consent, the region and the CCPA consent. */
interface ConsentFeature {
    val isAdsAccepted: Boolean
    val regionDetector: RegionDetector
    val consentManager: CcpaConsent
}
