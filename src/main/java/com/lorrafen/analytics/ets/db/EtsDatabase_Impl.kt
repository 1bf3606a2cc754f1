/*
 * Backs the events database: it creates, drops and checks the single events table, wires Room's
 * invalidation tracking to it, and hands out one lazily built events DAO. Room calls the open
 * delegate's hooks when the database is created, opened or migrated.
 */
package com.lorrafen.analytics.ets.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.events.db.EventsDao
import app.events.db.RoomEventsDao

/**
 * Room's implementation of EtsDatabase (the class Room's builder loads by name): the schema of
 * the events table and the DAO.
 */
internal class EtsDatabase_Impl : EtsDatabase() {

    /**
     * Built on first request and reused afterwards.
     */
    private val _eventsDao: Lazy<EventsDao> = lazy { RoomEventsDao(this) }

    /**
     * Schema version 2, with the same hash string handed to Room as both the current and the
     * legacy identity.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(2, "5f28c2dc26ea32309f038a1289c1cbe8", "5f28c2dc26ea32309f038a1289c1cbe8") {
            override fun createAllTables(connection: SQLiteConnection) {
                // IF NOT EXISTS makes this harmless when the table is already there; AUTOINCREMENT
                // fills id, while name and payload_text may be null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `name` TEXT, `payload_text` TEXT, `immediate_event` INTEGER NOT NULL)")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `events`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                // Starts change tracking on the opened connection so that observers of events hear
                // about writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text sync triggers before a migration runs.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val columns = mapOf(
                    "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "time" to TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "name" to TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "payload_text" to TableInfo.Column("payload_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "immediate_event" to TableInfo.Column("immediate_event", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val expected = TableInfo("events", columns, emptySet(), emptySet())
                val existing = TableInfo.read(connection, "events")
                // Any difference in a column's name, type, nullability or key position fails
                // validation, and the message shows both forms of the table.
                return if (expected == existing) {
                    ValidationResult(true, null)
                } else {
                    ValidationResult(false, "events(model.EventRecord).\n Expected:\n$expected\n Found:\n$existing")
                }
            }
        }

    /**
     * Only the events table is observed; there are no shadow tables or views.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, emptyMap(), emptyMap(), "events")

    override fun clearAllTables() {
        // Empties events; false tells Room there are no foreign keys to handle.
        performClear(false, "events")
    }

    /**
     * Returns the same DAO instance on every call.
     */
    override fun eventsDaoInternal(): EventsDao = _eventsDao.value
}
