/*
 * Declares event-info providers that each hold one dependency as a public property and add no body
 * to EventInfoProvider.
 */
package consentinfo

import ccpa.CcpaConsent
import consent.RegionChecker
import consentdata.ConsentDataRepository
import eventinfo.EventInfoProvider
import gdpr.GdprApplyResultsHelper
import sdksettings.SdkSettingsProvider
import terms.TermsLegalStore

/** The stores of the regulation backend whose parameters the consent events carry. */
class ConsentStore(val dataSource: ConsentDataRepository) : EventInfoProvider
/**
 * RegulationStore and DecisionCoordinator both wrap an SdkSettingsProvider; the property types,
 * not the class names, show what each holds.
 */
class RegulationStore(val settings: SdkSettingsProvider) : EventInfoProvider
class DecisionCoordinator(val settings: SdkSettingsProvider) : EventInfoProvider
class VendorStore(val regulation: TermsLegalStore) : EventInfoProvider
class UsPrivacyStore(val region: RegionChecker) : EventInfoProvider
class TcfStore(val usPrivacy: CcpaConsent) : EventInfoProvider
class CcpaStore(val results: GdprApplyResultsHelper) : EventInfoProvider
