package appinfo

import storage.PreferenceStore

/** The app info that the regulation conditions read. */
class AppInfoFactory(val store: PreferenceStore)
