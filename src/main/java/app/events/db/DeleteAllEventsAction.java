/*
 * Empties the events table on the given connection and returns the number of rows removed.
 * RoomEventsDao runs it in a writable transaction.
 */
package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Deletes all events.
 *
 */
public final class DeleteAllEventsAction implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        final SQLiteConnection _connection = (SQLiteConnection) obj;
        final String _sql = "DELETE FROM events";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.step();
            // getTotalChangedRows reports the changes made by the last statement on this
            // connection, so it must follow step. Five stored rows give 5, and an empty table
            // gives 0.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
