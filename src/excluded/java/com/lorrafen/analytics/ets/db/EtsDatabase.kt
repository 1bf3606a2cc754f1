package com.lorrafen.analytics.ets.db

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.EventsDao
import entity.EventEntity

/**
 * Bump version whenever EventEntity's schema changes; Room checks it against the stored database.
 */
@Database(entities = [EventEntity::class], version = 2)
internal abstract class EtsDatabase : RoomDatabase() {

    abstract fun eventsDaoInternal(): EventsDao
}
