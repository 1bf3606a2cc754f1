/*
 * Saves a list of EventRecords through upsertAdapter.handleMultiple on one connection. The fields
 * are typed Object, and kind decides how they are cast. RoomEventsDao.updateEvents passes kind 0,
 * itself and the list.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

import model.EventRecord;

public final class SaveEventsAction implements Function1 {
    public final int kind;
    public final Object dao;
    public final Object events;

    public SaveEventsAction(int kind, Object dao, Object events) {
        this.kind = kind;
        this.dao = dao;
        this.events = events;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The whole list goes through one call inside the transaction opened by
                // updateEvents, so an exception rolls back the entire batch.
                return ((RoomEventsDao) this.dao).upsertAdapter
                    .handleMultiple(((SQLiteConnection) obj), ((List<EventRecord>) this.events));
            default:
                throw new IllegalArgumentException("kind " + kind); // cut: a merged Compose lambda (see README)
        }
    }
}
