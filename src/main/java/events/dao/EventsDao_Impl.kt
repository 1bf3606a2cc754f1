/*
 * Runs the event counter queries on the Room database. Each method goes through performSuspending
 * with a read-only flag and a transaction flag, then prepares, binds and steps a statement on the
 * connection it is handed. Inserts go through an insert adapter, and reads build their SQL at call
 * time to fit the number of names. Each hand-prepared statement is closed in a finally block.
 */
package events.dao

import androidx.compose.foundation.gestures.DeleteAllEventsFunction
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import eventcount.EventEntity

/**
 * Room's implementation of EventsDao (the event counters, table events_count).
 */
internal class EventsDao_Impl(private val __db: RoomDatabase) : EventsDao {

    private val __insertAdapterOfEventEntity = object : EntityInsertAdapter<EventEntity>() {
        // With OR ABORT, a name that already has a row breaks the primary key, and the insert
        // fails instead of replacing the count.
        override fun createQuery(): String = "INSERT OR ABORT INTO `events_count` (`name`,`event_count`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: EventEntity) {
            statement.bindText(1, entity.name)
            statement.bindLong(2, entity.eventCount.toLong())
        }
    }

    override suspend fun insertEvent(eventEntity: EventEntity) = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfEventEntity.insert(_connection, eventEntity)
    }

    override suspend fun getEventCounts(eventNames: Set<String>): List<EventEntity> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM events_count WHERE name IN (")
        // There is one placeholder per name: {"a","b"} gives "... IN (?,?)", then "a" is bound at
        // index 1 and "b" at index 2.
        appendPlaceholders(_stringBuilder, eventNames.size)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // This read is read-only and runs outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                for (_item in eventNames) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfEventCount = getColumnIndexOrThrow(_stmt, "event_count")
                val _result = mutableListOf<EventEntity>()
                // Names without a row are absent from the result, so the list may be shorter than
                // the set.
                while (_stmt.step()) {
                    _result.add(EventEntity(_stmt.getText(_columnIndexOfName), _stmt.getLong(_columnIndexOfEventCount).toInt()))
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun incrementEventCount(eventName: String) = performSuspending(__db, false, true) { _connection ->
        val _stmt = _connection.prepare("UPDATE events_count SET event_count = event_count + 1 WHERE name = ?")
        try {
            _stmt.bindText(1, eventName)
            _stmt.step()
            Unit
        } finally {
            _stmt.close()
        }
    }

    // The first commit's generated body of this query is the merged lambda DeleteAllEventsFunction, kind 1.
    override suspend fun deleteAllEvents() {
        performSuspending(__db, false, true) { _connection -> DeleteAllEventsFunction(1).invoke(_connection) }
    }
}
