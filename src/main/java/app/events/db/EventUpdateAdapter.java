/*
 * Writes every column of an EventRecord back to its events row. createQuery supplies the SQL, and
 * bind fills its six placeholders in order. RoomEventsDao keeps one instance and reaches it from
 * saveEvent through UpdateEventAction.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import model.EventRecord;

public final class EventUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public EventUpdateAdapter() {
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull Object obj) {
        final EventRecord record = (EventRecord) obj;
        // The id is bound twice. Index 1 sets the id column and index 6 picks the row in WHERE, so
        // the row keeps its id.
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.time);
        final String name = record.name;
        // Null strings are bound as SQL NULL, which is what the readers turn back into null.
        if (name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, name);
        }
        final String payloadText = record.payloadText;
        if (payloadText == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, payloadText);
        }
        // Stored as 1 or 0 so that the readers' nonzero-means-true conversion gets the same value
        // back.
        statement.bindLong(5, (record.immediateEvent ? 1L : 0L));
        statement.bindLong(6, record.id);
    }

    @Override
    @NonNull
    public final String createQuery() {
        // Placeholder order must match bind's indexes 1 to 6. OR ABORT stops this statement on a
        // constraint violation.
        return "UPDATE OR ABORT `events` SET `id` = ?,`time` = ?,`name` = ?,`payload_text` = ?,`immediate_event` = ? WHERE `id` = ?";
    }
}
