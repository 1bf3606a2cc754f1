/*
 * Inserts one EventEntity through the DAO's shared insert adapter and returns the row id reported
 * for it.
 */
package events.storage;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

import model.EventEntity;

public final class InsertEventQuery implements Function1<SQLiteConnection, Long> {

    public final EventDaoImpl dao;

    public final EventEntity event;

    public InsertEventQuery(EventDaoImpl dao, EventEntity event) {
        this.dao = dao;
        this.event = event;
    }

    @Override
    public final Long invoke(SQLiteConnection _connection) {
        return dao.__insertAdapterOfEventEntity.insertAndReturnId(_connection, event);
    }
}
