/*
 * Deletes every event whose timestamp is strictly earlier than a cutoff and returns how many rows
 * the connection reports as changed.
 */
package events.storage;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DeleteEventsBeforeQuery implements Function1<SQLiteConnection, Integer> {

    public final long timestamp;

    public DeleteEventsBeforeQuery(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Integer invoke(SQLiteConnection _connection) {
        long _argTimestamp = timestamp;
        // The bound is exclusive, so with cutoff 1000 a row at 1000 survives while one at 999 is
        // removed; this complements the inclusive >= used by the count and select queries.
        final String _sql = "\n    DELETE FROM events\n    WHERE timestamp < ?\n";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, _argTimestamp);
            _stmt.step();
            // The changed-row count is read straight after the single step, before the statement
            // is closed.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
