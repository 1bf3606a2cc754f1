/*
 * Room database over the EventRecord table at schema version 2; Room generates the code behind the
 * abstract DAO accessor.
 */
package com.lorrafen.analytics.ets.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.events.db.EventsDao
import model.EventRecord

@Database(entities = [EventRecord::class], version = 2)
internal abstract class EtsDatabase : RoomDatabase() {

    abstract fun eventsDaoInternal(): EventsDao
}
