package eventcount

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How many times an event of this name happened (table events_count).
 */
@Entity(tableName = "events_count")
data class EventEntity(
    @PrimaryKey val name: String,
    @ColumnInfo(name = "event_count") val eventCount: Int,
)
