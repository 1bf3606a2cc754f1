/*
 * Counts the rows of the events table whose timestamp is at or after a fixed cutoff, run as a
 * function over a SQLite connection; EventDaoImpl uses it as the query behind its observable
 * count.
 */
package events.storage;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class CountEventsSinceQuery implements Function1<SQLiteConnection, Integer> {

    public final long timestamp;

    public CountEventsSinceQuery(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final Integer invoke(SQLiteConnection _connection) {
        long _argTimestamp = timestamp;
        final String _sql = "\n    SELECT COUNT(id) FROM events\n    WHERE timestamp >= ?\n";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, _argTimestamp);
            final Integer _result;
            // An aggregate COUNT returns one row even when nothing matches, giving 0. For example,
            // cutoff 1000 over rows at 900, 1000 and 1500 gives 2, since the bound is inclusive.
            if (_stmt.step()) {
                final Integer _tmp;
                if (_stmt.isNull(0)) {
                    _tmp = null;
                } else {
                    // The long count is narrowed to int, which wraps only beyond about 2.1 billion
                    // rows.
                    _tmp = (int) _stmt.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The statement is closed even if binding or stepping throws.
            _stmt.close();
        }
    }
}
