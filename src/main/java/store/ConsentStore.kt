package store

import storage.PreferenceStore

/** The consent engine's store of regional consent data. */
class ConsentStore(val store: PreferenceStore)
