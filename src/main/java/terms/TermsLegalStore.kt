package terms

import publisher.PublisherStateProvider
import storage.PreferenceStore

/** The legal terms settings of the app. */
class TermsLegalStore(val settings: PreferenceStore, val publisher: PublisherStateProvider)
