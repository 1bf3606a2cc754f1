package consent.sync

import syncdata.SyncData

class ConsentChangeComparator(private val manager: ConsentSyncManager) : (SyncData, SyncData) -> Boolean {
    // Equal values count as unchanged only while no sync is required
    override fun invoke(old: SyncData, new: SyncData): Boolean {
        // Example: equal SyncData with syncRequired true gives false, so it counts as changed.
        return old == new && !manager.settings.syncRequired().get()
    }
}
