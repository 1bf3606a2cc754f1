package migration

import android.content.Context
import consent2.SyncComponents

/** Brings stored settings of an earlier format up to date; this version's settings have no earlier format. */
class SettingsMigration(private val context: Context, private val components: SyncComponents) {
    fun migrate() {}
}
