/*
 * Inserts one EventRecord through the DAO's shared insertAdapter on the given connection and
 * returns what insertAndReturnId gives. RoomEventsDao.insertEvent runs it in a writable
 * transaction.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import model.EventRecord;

public final class InsertEventAction implements Function1 {
    public final RoomEventsDao dao;
    public final EventRecord event;

    public InsertEventAction(RoomEventsDao dao, EventRecord event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        return dao.insertAdapter.insertAndReturnId(((SQLiteConnection) obj), event);
    }
}
