/*
 * A Producer with no state whose invoke returns the result of FrameworkSQLiteDatabase.h() on every
 * call.
 */
package androidx.sqlite.db.framework;

import factory.Producer;

public final class d_2 implements Producer {
    @Override // factory.Producer
    public final Object invoke() {
        return FrameworkSQLiteDatabase.h();
    }
}
