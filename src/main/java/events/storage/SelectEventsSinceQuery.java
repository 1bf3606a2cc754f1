/*
 * Reads up to a given number of events with a timestamp at or after a cutoff, oldest first, and
 * maps each row to an EventEntity. It backs EventDaoImpl.selectSince and uses the same inclusive
 * bound as the count query.
 */
package events.storage;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import model.EventEntity;

public final class SelectEventsSinceQuery implements Function1<SQLiteConnection, List<EventEntity>> {

    public final long timestamp;

    public final int limit;

    public SelectEventsSinceQuery(long timestamp, int limit) {
        this.timestamp = timestamp;
        this.limit = limit;
    }

    @Override
    public final List<EventEntity> invoke(SQLiteConnection _connection) {
        long _argTimestamp = timestamp;
        int _argLimit = limit;
        // Ordering by timestamp before LIMIT makes the page the earliest matching events; with
        // cutoff 100, limit 2 and rows at 90, 150, 120 and 300, the result holds the rows at 120
        // and 150, in that order.
        final String _sql = "\n    SELECT * FROM events\n    WHERE timestamp >= ?\n    ORDER BY timestamp\n    LIMIT ?\n";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, _argTimestamp);
            _argIndex = 2;
            // The int limit is bound as a long; in SQLite a negative LIMIT means no upper bound.
            _stmt.bindLong(_argIndex, _argLimit);
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // SELECT *, but it throws if a column is missing.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfParams = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "params");
            final List<EventEntity> _result = new ArrayList<EventEntity>();
            // Each step advances one row; when nothing matches, the result is an empty list rather
            // than null.
            while (_stmt.step()) {
                final EventEntity _item;
                final long _tmpId;
                _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpTimestamp;
                _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
                final String _tmpName;
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final String _tmpParams;
                if (_stmt.isNull(_columnIndexOfParams)) {
                    _tmpParams = null;
                } else {
                    _tmpParams = _stmt.getText(_columnIndexOfParams);
                }
                // The constructor takes name and params before id and timestamp, unlike the column
                // order.
                _item = new EventEntity(_tmpName,_tmpParams,_tmpId,_tmpTimestamp);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
