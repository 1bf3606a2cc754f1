/*
 * Builds the consent stores from the given sources, one store per constructor argument, and groups
 * five of them into one composite event info provider. The settings provider feeds both
 * regulationStore and decisionCoordinator. The composite leaves out decisionCoordinator and
 * ccpaStore, so callers that need those two must read the fields directly or build their own
 * composite, as ConsentManager does.
 */
package app.consent.runtime

import ccpa.CcpaConsent as CcpaManager
import consent.RegionChecker
import consentdata.ConsentDataRepository
import consentinfo.CcpaStore
import eventinfo.CompositeEventInfoProvider
import consentinfo.ConsentStore
import consentinfo.DecisionCoordinator
import consentinfo.RegulationStore
import consentinfo.TcfStore
import consentinfo.UsPrivacyStore
import consentinfo.VendorStore
import gdpr.GdprApplyResultsHelper
import sdksettings.SdkSettingsProvider
import terms.TermsLegalStore

class ConsentComponents(
    dataSource: ConsentDataRepository,
    settings: SdkSettingsProvider,
    regulation: TermsLegalStore,
    region: RegionChecker,
    usPrivacy: CcpaManager,
    infoProvider: GdprApplyResultsHelper,
) {
    val consentStore = ConsentStore(dataSource)
    val regulationStore = RegulationStore(settings)
    val decisionCoordinator = DecisionCoordinator(settings)
    val vendorStore = VendorStore(regulation)
    val usPrivacyStore = UsPrivacyStore(region)
    val tcfStore = TcfStore(usPrivacy)
    val ccpaStore = CcpaStore(infoProvider)
    /**
     * The set holds five distinct store instances, so none is dropped as a duplicate; its members
     * determine which stores fill event parameters through this provider.
     */
    val consentInfoProvider = CompositeEventInfoProvider(setOf(
        consentStore,
        regulationStore,
        vendorStore,
        usPrivacyStore,
        tcfStore
    ))
}
