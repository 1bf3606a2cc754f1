/*
 * Passes one EventRecord to the DAO's shared upsertAdapter.handle on the given connection and
 * returns its result. RoomEventsDao.updateEvent runs it in a writable transaction.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import model.EventRecord;

public final class SaveEventAction implements Function1 {
    public final RoomEventsDao dao;
    public final EventRecord event;

    public SaveEventAction(RoomEventsDao dao, EventRecord event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        return dao.upsertAdapter.handle(((SQLiteConnection) obj), event);
    }
}
