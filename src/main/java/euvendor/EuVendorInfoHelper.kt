package euvendor

import storage.PreferenceStore

/** The EU vendor info, refreshed from the consent store. */
class EuVendorInfoHelper(val refreshSource: PreferenceStore)
