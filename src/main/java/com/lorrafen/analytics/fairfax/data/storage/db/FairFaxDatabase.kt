package com.lorrafen.analytics.fairfax.data.storage.db

import androidx.room.Database
import androidx.room.RoomDatabase
import events.dao.EventsDao
import events.storage.EventDao
import model.EventEntity

/**
 * The FairFax event store: the events waiting to be sent and the per-name event counters.
 */
@Database(entities = [EventEntity::class, eventcount.EventEntity::class], version = 1)
internal abstract class FairFaxDatabase : RoomDatabase() {

    abstract fun eventDao(): EventDao

    abstract fun eventsCountDao(): EventsDao
}
