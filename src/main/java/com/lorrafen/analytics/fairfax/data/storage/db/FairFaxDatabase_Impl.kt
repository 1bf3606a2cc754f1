/*
 * Backs the FairFax database, with its two tables events and events_count: it creates, drops and
 * checks both, tracks changes to both, and hands out one lazily built DAO for each. Room calls the
 * open delegate's hooks when the database is created, opened or migrated.
 */
package com.lorrafen.analytics.fairfax.data.storage.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import events.dao.EventsDao
import events.dao.EventsDao_Impl
import events.storage.EventDao
import events.storage.EventDaoImpl

/**
 * Room's implementation of FairFaxDatabase (the class Room's builder loads by name): the schema of
 * the events and events_count tables and their DAOs.
 */
internal class FairFaxDatabase_Impl : FairFaxDatabase() {

    /**
     * Each DAO is built on first request and then reused.
     */
    private val _eventDao: Lazy<EventDao> = lazy { EventDaoImpl(this) }

    private val _eventsDao: Lazy<EventsDao> = lazy { EventsDao_Impl(this) }

    /**
     * Schema version 1, with the same hash string given as both the current and the legacy
     * identity.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(1, "9ad5823499ac27fba243d148c034cea4", "9ad5823499ac27fba243d148c034cea4") {
            override fun createAllTables(connection: SQLiteConnection) {
                // Each event gets an auto-assigned id and a required timestamp; name and params
                // may be null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `name` TEXT, `params` TEXT)")
                // Holds one counter row per name, since name is the primary key and cannot be
                // null.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `events_count` (`name` TEXT NOT NULL, `event_count` INTEGER NOT NULL, PRIMARY KEY(`name`))")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `events`")
                // Both tables are dropped, in the same order they were created.
                connection.execSQL("DROP TABLE IF EXISTS `events_count`")
            }

            override fun onCreate(connection: SQLiteConnection) {}

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {}

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val events = TableInfo("events", mapOf(
                    "id" to TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "timestamp" to TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "name" to TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                    "params" to TableInfo.Column("params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                ), emptySet(), emptySet())
                val eventsCount = TableInfo("events_count", mapOf(
                    "name" to TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                    "event_count" to TableInfo.Column("event_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                ), emptySet(), emptySet())
                // Tables are checked in order and only the first mismatch is reported; if events
                // differs, events_count is never read.
                for (expected in listOf(events, eventsCount)) {
                    val existing = TableInfo.read(connection, expected.name)
                    if (expected != existing) {
                        return ValidationResult(false, "${expected.name}.\n Expected:\n$expected\n Found:\n$existing")
                    }
                }
                // Reached only when both tables match.
                return ValidationResult(true, null)
            }
        }

    /**
     * Writes to either table notify the observers of that table.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "events", "events_count")

    override fun clearAllTables() {
        // Empties both tables; false tells Room there are no foreign keys to handle.
        performClear(false, "events", "events_count")
    }

    override fun eventDao(): EventDao = _eventDao.value

    override fun eventsCountDao(): EventsDao = _eventsDao.value
}
