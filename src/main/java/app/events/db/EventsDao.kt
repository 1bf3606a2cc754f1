/*
 * Lists the operations on stored event records: deletes, clearing of the immediate flags, reads by
 * id or of non-immediate events, inserts and updates. All of them are suspend functions except
 * observeNonImmediateCount, which returns a Flow to collect.
 */
package app.events.db

import kotlinx.coroutines.flow.Flow
import model.EventRecord

/**
 * The ETS events table; RoomEventsDao is the implementation that EtsDatabase hands out.
 */
interface EventsDao {
    suspend fun deleteAllEvents(): Int
    suspend fun deleteEventsBefore(cutoffTime: Long): Int
    suspend fun clearImmediateFlags(): Int
    suspend fun getNonImmediateEvents(limit: Int): List<EventRecord>
    fun observeNonImmediateCount(): Flow<Long>
    suspend fun getEventById(eventId: Long): EventRecord?
    suspend fun insertEvent(record: EventRecord): Long
    suspend fun updateEvent(record: EventRecord): Int
    suspend fun updateEvents(list: List<EventRecord>): Int
    suspend fun saveEvent(record: EventRecord): Int
}
