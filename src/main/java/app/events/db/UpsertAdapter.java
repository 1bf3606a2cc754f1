/*
 * Room update adapter that rewrites every column of the events row whose id equals the record's
 * id. The record's id is bound twice, once as the new value and once in the WHERE clause.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import model.EventRecord;

/**
 * Binds an EventRecord to a full-row UPDATE matched by id that replaces on a conflict.
 */
public final class UpsertAdapter extends EntityDeleteOrUpdateAdapter<EventRecord> {

    @Override
    @NonNull
    public final String createQuery() {
        // With OR REPLACE, a row clashing on a unique column is deleted instead of failing the
        // update; a record whose id has no row changes nothing.
        return "UPDATE OR REPLACE `events` SET `id` = ?,`time` = ?,`name` = ?,`payload_text` = ?,`immediate_event` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull EventRecord record) {
        statement.bindLong(1, record.id);
        statement.bindLong(2, record.time);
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
        statement.bindLong(5, (record.immediateEvent ? 1L : 0L));
        // Parameter 6 is the WHERE id; it equals parameter 1, so this statement never changes a
        // row's id.
        statement.bindLong(6, record.id);
    }
}
