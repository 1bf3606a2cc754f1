package events.storage;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * The write that EventDaoImpl.runEventsWrite runs (kind 0, the only kind built): empties the
 * events table and returns how many rows it removed.
 */
public final class EventsWriteQuery implements Function1<SQLiteConnection, Integer> {

    public final int kind;

    public EventsWriteQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public final Integer invoke(SQLiteConnection _connection) {
        final SQLiteStatement _stmt = _connection.prepare("DELETE FROM events");
        try {
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
