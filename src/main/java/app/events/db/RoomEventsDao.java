/*
 * Implements EventsDao on Room. Each operation is wrapped in a small Function1 object that
 * receives the SQLiteConnection and is handed to DBUtil.performSuspending, which suspends the
 * calling coroutine until the work finishes. Writes run writable inside a transaction, and lookups
 * run read-only without one. The three adapters are created once and reached by the action objects
 * through this DAO's fields. The non-immediate count is exposed as a Flow that re-queries on
 * changes to events.
 */
package app.events.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;

import com.lorrafen.analytics.ets.db.EtsDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import model.EventRecord;

/**
 * Room DAO implementation for events.
 *
 */
public final class RoomEventsDao implements EventsDao {
    /**
     * All queries, writes and the count flow run against this database.
     */
    public final RoomDatabase database;
    /**
     * Shared with InsertEventAction, SaveEventAction and SaveEventsAction, which read these fields
     * rather than holding their own adapters.
     */
    public final InsertAdapter insertAdapter;
    public final UpsertAdapter upsertAdapter;
    public final EventUpdateAdapter updateAdapter;

    public RoomEventsDao(@NonNull EtsDatabase database) {
        this.database = database;
        this.insertAdapter = new InsertAdapter();
        this.upsertAdapter = new UpsertAdapter();
        this.updateAdapter = new EventUpdateAdapter();
    }

    @Override
    public final Object deleteAllEvents(Continuation continuation) {
        DeleteAllEventsAction action = new DeleteAllEventsAction();
        // The two flags mean not read-only and in a transaction, so a failed delete does not leave
        // partial changes.
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override
    public final Object deleteEventsBefore(long cutoffTime, Continuation continuation) {
        DeleteEventsBeforeAction action = new DeleteEventsBeforeAction(cutoffTime);
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override
    public final Object clearImmediateFlags(Continuation continuation) {
        ImmediateEventsReset action = new ImmediateEventsReset(0);
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override
    public final Object getNonImmediateEvents(int limit, Continuation callback) {
        NonImmediateEventsQuery action = new NonImmediateEventsQuery(limit);
        // Reads pass read-only true and no transaction, the reverse of the write calls.
        return DBUtil.performSuspending(database, true, false, action, callback);
    }

    @Override
    public final Flow<Long> observeNonImmediateCount() {
        // The table list names the tables Room watches. Each change to events re-runs
        // CountNonImmediateQuery and emits a new Long.
        return FlowUtil.createFlow(database, false, new String[]{"events"}, new CountNonImmediateQuery());
    }

    @Override
    public final Object getEventById(long eventId, Continuation callback) {
        EventByIdQuery action = new EventByIdQuery(eventId);
        return DBUtil.performSuspending(database, true, false, action, callback);
    }

    @Override
    public final Object insertEvent(EventRecord record, Continuation continuation) {
        InsertEventAction action = new InsertEventAction(this, record);
        return DBUtil.performSuspending(database, false, true, action, continuation);
    }

    @Override
    public final Object updateEvent(EventRecord record, Continuation callback) {
        // updateEvent goes through SaveEventAction and the upsertAdapter. saveEvent, below, goes
        // through UpdateEventAction and the UPDATE-only updateAdapter.
        SaveEventAction action = new SaveEventAction(this, record);
        return DBUtil.performSuspending(database, false, true, action, callback);
    }

    @Override
    public final Object updateEvents(List<EventRecord> list, Continuation<? super Integer> callback) {
        // Kind 0 is the only kind SaveEventsAction handles. The whole list is saved in one
        // transaction.
        SaveEventsAction action = new SaveEventsAction(0, this, list);
        return DBUtil.performSuspending(database, false, true, action, callback);
    }

    @Override
    public final Object saveEvent(EventRecord record, Continuation callback) {
        // Kind 0 selects the update branch. A record whose id has no row is not inserted by this
        // path.
        UpdateEventAction action = new UpdateEventAction(0, this, record);
        return DBUtil.performSuspending(database, false, true, action, callback);
    }
}
