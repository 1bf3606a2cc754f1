/*
 * Binds a set of ids into a prebuilt DELETE statement in the set's iteration order and returns the
 * number of rows changed; EventDaoImpl.deleteByIds builds that SQL with exactly one placeholder
 * per id.
 */
package events.storage;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DeleteEventsByIdsQuery implements Function1<SQLiteConnection, Integer> {

    public final String sql;

    public final LinkedHashSet<Long> ids;

    public DeleteEventsByIdsQuery(String sql, LinkedHashSet<Long> ids) {
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Integer invoke(SQLiteConnection _connection) {
        Set<Long> _argIds = ids;
        final String _sql = sql;
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            // Parameters are 1-based and follow the LinkedHashSet's insertion order, so ids {7, 3}
            // bind 7 to the first ? and 3 to the second. The number of ids must equal the
            // placeholders in sql.
            for (Long _item : _argIds) {
                if (_item == null) {
                    // A null id binds SQL NULL, which never matches in an IN list, so it deletes
                    // nothing.
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindLong(_argIndex, _item);
                }
                _argIndex++;
            }
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
