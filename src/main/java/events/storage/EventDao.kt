package events.storage

import kotlinx.coroutines.flow.Flow
import model.EventEntity

/**
 * The FairFax events table; EventDaoImpl is the implementation that FairFaxDatabase hands out.
 */
interface EventDao {
    suspend fun insert(event: EventEntity): Long
    suspend fun selectSince(limit: Int, timestamp: Long): List<EventEntity>
    fun observeCountSince(timestamp: Long): Flow<Int>
    suspend fun deleteByIds(ids: LinkedHashSet<Long>): Int
    suspend fun deleteOlderThan(timestamp: Long): Int
    suspend fun runEventsWrite(): Int
}
