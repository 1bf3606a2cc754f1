package model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored FairFax event (table events): its name and parameters as text, stamped with a time.
 * An id of 0 marks an event not inserted yet.
 */
@Entity(tableName = "events")
data class EventEntity(
    @JvmField val name: String?,
    @JvmField val params: String?,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField val timestamp: Long,
)
