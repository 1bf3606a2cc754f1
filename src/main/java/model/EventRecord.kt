package model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored ETS event (table events). An id of 0 marks a record not inserted yet; the insert
 * assigns the row id.
 */
@Entity(tableName = "events")
data class EventRecord(
    @JvmField val name: String?,
    @JvmField @ColumnInfo(name = "payload_text") val payloadText: String?,
    @JvmField @PrimaryKey(autoGenerate = true) val id: Long,
    @JvmField @ColumnInfo(name = "immediate_event") val immediateEvent: Boolean,
    @JvmField val time: Long,
)
