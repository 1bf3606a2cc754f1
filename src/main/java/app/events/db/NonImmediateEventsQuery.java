/*
 * Reads up to limit events rows whose immediate_event is 0 into a list of EventRecord.
 * RoomEventsDao.getNonImmediateEvents runs it read-only, outside a transaction. Each row is mapped
 * the same way EventByIdQuery maps its single row.
 */
package app.events.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import model.EventRecord;

public final class NonImmediateEventsQuery implements Function1 {
    /**
     * Bound as the LIMIT value. In SQLite, 0 returns no rows and a negative value returns every
     * match.
     */
    public final int limit;

    public NonImmediateEventsQuery(int limit) {
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        // There is no ORDER BY, so which rows fill the limit is up to SQLite. The result is not
        // sorted by time or id.
        final String _sql = "SELECT * FROM events WHERE immediate_event = 0 LIMIT ?";
        final SQLiteConnection _connection = (SQLiteConnection) obj;
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, limit);
            // Columns are found by name once, before the loop, and the same indexes are reused for
            // every row.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfPayloadText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload_text");
            final int _columnIndexOfImmediateEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "immediate_event");
            // When no row matches, the result is an empty list, never null.
            final ArrayList<EventRecord> _result = new ArrayList<EventRecord>();
            while (_stmt.step()) {
                final EventRecord _item;
                final long _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpTime = _stmt.getLong(_columnIndexOfTime);
                final java.lang.String _tmpName;
                // NULL text columns become null fields in the record.
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName);
                }
                final java.lang.String _tmpPayload;
                if (_stmt.isNull(_columnIndexOfPayloadText)) {
                    _tmpPayload = null;
                } else {
                    _tmpPayload = _stmt.getText(_columnIndexOfPayloadText);
                }
                final boolean _tmpImmediateEvent;
                // Any nonzero stored flag becomes true. The query only selects 0, so this is false
                // here.
                final int _tmp = (int) (_stmt.getLong(_columnIndexOfImmediateEvent));
                _tmpImmediateEvent = _tmp != 0;
                _item = new EventRecord(_tmpName, _tmpPayload, _tmpId, _tmpImmediateEvent, _tmpTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
