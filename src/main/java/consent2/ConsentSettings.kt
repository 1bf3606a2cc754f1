/*
 * Exposes the initial-check-passed preference from an InitialCheckStore built over the given
 * preference store.
 */
package consent2

import prefs.Preference
import storage.PreferenceStore

/** The consent engine's own settings. */
class ConsentSettings(store: PreferenceStore) {
    private val initialCheck = InitialCheckStore(store)

    fun getInitialCheckPassed(): Preference<Boolean> = initialCheck.initialCheckPassed
}
