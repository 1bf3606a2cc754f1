/*
 * Clears the immediate_event flag on the given connection and returns the number of rows changed.
 * RoomEventsDao.clearImmediateFlags constructs it with kind 0 and runs it in a writable
 * transaction. No other kind is used by the code shown.
 */
package app.events.db;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Resets immediate event flags in the events table.
 *
 */
public final class ImmediateEventsReset implements Function1 {
    public final int kind;

    public ImmediateEventsReset(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                final SQLiteConnection _connection = (SQLiteConnection) obj;
                // Matching only rows equal to 1 keeps the returned count to rows that actually
                // changed. Two flagged rows out of ten give 2. Rows holding other nonzero values
                // are left as they are.
                final String _sql = "UPDATE events SET immediate_event = 0 WHERE immediate_event = 1";
                final SQLiteStatement _stmt = _connection.prepare(_sql);
                try {
                    _stmt.step();
                    return SQLiteConnectionUtil.getTotalChangedRows(_connection);
                } finally {
                    _stmt.close();
                }
            }
            default:
                throw new IllegalArgumentException("kind " + kind); // cut: a merged Compose lambda (see README)
        }
    }
}
