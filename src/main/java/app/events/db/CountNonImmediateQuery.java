/*
 * Counts the events rows whose immediate_event is 0 on the SQLiteConnection passed to invoke.
 * RoomEventsDao hands it to Room's createFlow, which runs it again whenever the events table
 * changes.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class CountNonImmediateQuery implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        final String _sql = "SELECT COUNT(*) FROM events WHERE immediate_event = 0";
        final SQLiteConnection _connection = (SQLiteConnection) obj;
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final java.lang.Long _result;
            // COUNT(*) without GROUP BY yields exactly one row, so the null branches are only
            // defensive. Three queued non-immediate rows give the boxed Long 3.
            if (_stmt.step()) {
                final java.lang.Long _tmp;
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when step or getLong throws.
            _stmt.close();
        }
    }
}
