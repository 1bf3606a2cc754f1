package condition

import appinfo.AppInfoFactory
import publisher.PublisherStateProvider
import sdksettings.SdkSettingsProvider
import storage.PreferenceStore
import terms.TermsLegalStore
import whitelist.AppStopHandler

/** The conditions that the GDPR apply results are checked against. */
class ConditionChecker(
    val dataStore: PreferenceStore,
    val publisher: PublisherStateProvider,
    val settings: SdkSettingsProvider,
    val terms: TermsLegalStore,
    val appInfo: AppInfoFactory,
    val appStopHandler: AppStopHandler,
)
