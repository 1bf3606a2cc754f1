/*
 * Room DAO for the events_count table, with suspend functions to insert a row, read the rows for a
 * set of names, increment one name's count and clear the table.
 */
package events.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import eventcount.EventEntity

@Dao
internal interface EventsDao {

    @Insert
    suspend fun insertEvent(eventEntity: EventEntity)

    @Query("SELECT * FROM events_count WHERE name IN (:eventNames)")
    suspend fun getEventCounts(eventNames: Set<String>): List<EventEntity>

    /**
     * Changes only an existing row, so a name that was never inserted gets no count.
     */
    @Query("UPDATE events_count SET event_count = event_count + 1 WHERE name = :eventName")
    suspend fun incrementEventCount(eventName: String)

    @Query("DELETE FROM events_count")
    suspend fun deleteAllEvents()
}
