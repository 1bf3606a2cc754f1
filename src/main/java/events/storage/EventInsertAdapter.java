/*
 * Supplies the INSERT statement and the column bindings Room uses to write one EventEntity into
 * the events table.
 */
package events.storage;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import model.EventEntity;

public final class EventInsertAdapter extends EntityInsertAdapter<EventEntity> {

    @NonNull
    @Override
    public final String createQuery() {
        // nullif(?, 0) inserts NULL into id when the entity's id is 0, letting the table generate
        // one, while any other id is written as given; OR ABORT makes a constraint clash fail the
        // statement.
        return "INSERT OR ABORT INTO `events` (`id`,`timestamp`,`name`,`params`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(@NonNull SQLiteStatement statement, @NonNull EventEntity entity) {
        // Bind indexes follow the column order in createQuery: id, timestamp, name, params.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.timestamp);
        if (entity.name == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, entity.name);
        }
        if (entity.params == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, entity.params);
        }
    }
}
