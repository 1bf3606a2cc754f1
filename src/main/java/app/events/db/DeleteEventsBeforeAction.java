/*
 * Removes old events by time on the given connection and returns how many rows went.
 * RoomEventsDao.deleteEventsBefore creates one per call and runs it in a writable transaction.
 */
package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Deletes events with time less than the cutoff time.
 *
 */
public final class DeleteEventsBeforeAction implements Function1 {
    /**
     * The comparison is strict. With cutoffTime 1000, a row at time 999 is deleted and a row at
     * exactly 1000 stays.
     */
    public final long cutoffTime;

    public DeleteEventsBeforeAction(long cutoffTime) {
        this.cutoffTime = cutoffTime;
    }

    @Override
    public final Object invoke(Object obj) {
        final SQLiteConnection _connection = (SQLiteConnection) obj;
        final String _sql = "DELETE FROM events WHERE time < ?";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // SQLite parameters start at 1, so the single placeholder is index 1.
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, cutoffTime);
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
