/*
 * Reports whether the initial check has passed, reading the store on every access.
 */
package consent2

import storage.PreferenceStore

class InitialCheckStore(val store: PreferenceStore) {

    val initialCheckPassed
        get() = store.getBoolean("isInitialCheckPassed")
}
