/*
 * Room insert adapter that writes one EventRecord as one events row, binding its five fields in
 * column order. INSERT OR ABORT makes a clashing row fail the statement instead of replacing the
 * stored one.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import model.EventRecord;

/**
 * Binds an EventRecord to an INSERT; an id of 0 becomes NULL, so SQLite assigns the row id.
 */
public final class InsertAdapter extends EntityInsertAdapter<EventRecord> {

    @Override
    @NonNull
    public final String createQuery() {
        return "INSERT OR ABORT INTO `events` (`id`,`time`,`name`,`payload_text`,`immediate_event`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull EventRecord record) {
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.time);
        // A null name or payload is bound as SQL NULL rather than as text; the same holds at
        // parameter 4.
        if (record.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, record.name);
        }
        if (record.payloadText == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, record.payloadText);
        }
        // The boolean flag is stored as the integer 1 or 0.
        statement.bindLong(5, (record.immediateEvent ? 1L : 0L));
    }
}
