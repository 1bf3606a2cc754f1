/*
 * Loads the single events row with a given id and maps it to an EventRecord, or returns null when
 * none matches. RoomEventsDao.getEventById runs it read-only, outside a transaction. Columns are
 * located by name, each field is read from the current row, and the statement is closed whatever
 * happens.
 */
package app.events.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import model.EventRecord;

public final class EventByIdQuery implements Function1 {
    /**
     * Bound to the WHERE placeholder; it is compared exactly against the id column.
     */
    public final long eventId;

    public EventByIdQuery(long eventId) {
        this.eventId = eventId;
    }

    @Override
    public final Object invoke(Object obj) {
        final java.lang.String _sql = "SELECT * FROM events WHERE id = ?";
        final androidx.sqlite.SQLiteConnection _connection = (SQLiteConnection)obj;
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            final int _argIndex = 1;
            _stmt.bindLong(_argIndex, eventId);
            // Positions come from the SELECT * result by name, so the table's column order does
            // not matter. A missing column throws here, before any row is read.
            final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int _columnIndexOfTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "time");
            final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int _columnIndexOfPayloadText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "payload_text");
            final int _columnIndexOfImmediateEvent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "immediate_event");
            final EventRecord _result;
            // Only the first step is read. An id with no row yields null rather than an exception.
            if (_stmt.step()) {
                final long _tmpId = _stmt.getLong(_columnIndexOfId);
                final long _tmpTime = _stmt.getLong(_columnIndexOfTime);
                final java.lang.String _tmpName;
                // name and payload_text may hold NULL and map to Java null. id, time and
                // immediate_event are read with getLong and no null check.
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
                // The flag is stored as an integer: 0 becomes false, and any other value, such as
                // 1, becomes true.
                final int _tmp = (int) (_stmt.getLong(_columnIndexOfImmediateEvent));
                _tmpImmediateEvent = _tmp != 0;
                // The constructor order differs from the column order: name, payload, id,
                // immediate flag, then time.
                _result = new EventRecord(_tmpName, _tmpPayload, _tmpId, _tmpImmediateEvent, _tmpTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The statement is closed in finally even when a column lookup throws.
            _stmt.close();
        }
    }
}
