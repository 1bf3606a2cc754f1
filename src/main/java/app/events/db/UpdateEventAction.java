/*
 * Runs the UPDATE statement from EventUpdateAdapter for one record on the given connection. The
 * fields are typed Object, and kind decides their casts. RoomEventsDao.saveEvent passes kind 0.
 */
package app.events.db;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import model.EventRecord;

/**
 * Updates an existing event record.
 *
 */
public final class UpdateEventAction implements Function1 {
    public final int kind;
    public final Object dao;
    public final Object event;

    public UpdateEventAction(int kind, Object dao, Object event) {
        this.kind = kind;
        this.dao = dao;
        this.event = event;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                // The record is matched by id. If no row has that id, nothing is written and
                // nothing is inserted.
                return ((RoomEventsDao) this.dao).updateAdapter.handle(((SQLiteConnection) obj), ((EventRecord) this.event));
            default:
                throw new IllegalArgumentException("kind " + kind); // cut: a merged Compose lambda (see README)
        }
    }
}
