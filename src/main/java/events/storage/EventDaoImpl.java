/*
 * Implements the event DAO on a Room database by pairing each operation with a query object from
 * this package and running it through Room's helpers. Inserts and deletes run via
 * DBUtil.performSuspending as writable transactions, the ranged select as a read-only call outside
 * a transaction, and the count as a Flow built by FlowUtil. The Flow is tied to the events table,
 * so Room re-runs the count when that table is invalidated.
 */
package events.storage;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.lorrafen.analytics.fairfax.data.storage.db.FairFaxDatabase;

import java.util.LinkedHashSet;

import model.EventEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;


public final class EventDaoImpl implements EventDao {

    public final RoomDatabase __db;

    /**
     * One adapter instance serves every insert; InsertEventQuery reaches it through this field.
     */
    public final EventInsertAdapter __insertAdapterOfEventEntity;

    public EventDaoImpl(@NonNull FairFaxDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfEventEntity = new EventInsertAdapter();
    }

    @Override
    public final Object insert(final EventEntity event, final Continuation $completion) {
        // The query object receives this DAO so it can use the shared insert adapter; its result
        // is the new row id.
        return DBUtil.performSuspending(__db, false, true, new InsertEventQuery(EventDaoImpl.this, event), $completion);
    }

    @Override
    public final Object deleteByIds(final LinkedHashSet<Long> ids, final Continuation<? super Integer> $completion) {
        final StringBuilder _sb = new StringBuilder();
        _sb.append("DELETE FROM events WHERE id IN (");
        final int _inputSize = ids.size();
        // One placeholder per id, so for three ids the text becomes DELETE FROM events WHERE id IN
        // (?,?,?), matching what DeleteEventsByIdsQuery binds.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        return DBUtil.performSuspending(__db, false, true, new DeleteEventsByIdsQuery(_sql, ids), $completion);
    }

    @Override
    public final Object deleteOlderThan(final long timestamp, final Continuation $completion) {
        return DBUtil.performSuspending(__db, false, true, new DeleteEventsBeforeQuery(timestamp), $completion);
    }

    @Override
    public final Object runEventsWrite(final Continuation $completion) {
        return DBUtil.performSuspending(__db, false, true, new EventsWriteQuery(0), $completion);
    }

    @Override
    public final Object selectSince(final int limit, final long timestamp,
            final Continuation $completion) {
        // Read-only and outside a transaction, unlike the writes above; the query constructor
        // takes timestamp before limit, the reverse of this method's parameters.
        return DBUtil.performSuspending(__db, true, false, new SelectEventsSinceQuery(timestamp, limit), $completion);
    }

    @Override
    public final Flow<Integer> observeCountSince(final long timestamp) {
        final String _tableName = "events";
        // The table list tells Room which invalidations re-run the count, so changes to other
        // tables do not refresh it.
        return FlowUtil.createFlow(__db, false, new String[] {_tableName}, new CountEventsSinceQuery(timestamp));
    }
}
