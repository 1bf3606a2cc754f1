package consentdata

import storage.PreferenceStore
import tracking.ActivityTracker

/** Whether the consent data is collected and sent; on unless the app turned it off. */
class ConsentDataRepository(
    private val applicationTracker: ActivityTracker,
    private val dataSource: PreferenceStore,
    private val preferences: PreferenceStore,
) {
    private val enabled = dataSource.getBoolean("consent_data_enabled", true)

    fun isEnabled(): Boolean = enabled.get()
}
