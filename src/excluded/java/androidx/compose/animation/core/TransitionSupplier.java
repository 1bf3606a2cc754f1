/*
 * Supplies a value with no input. The kind picks a transition helper or a database helper, both
 * static.
 */
package androidx.compose.animation.core;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import functions.Function0;

public final class TransitionSupplier implements Function0 {
    /**
     * A value of 0 selects TransitionKt; any other value selects FrameworkSQLiteDatabase.
     */
    public final int kind;

    public TransitionSupplier(int i11) {
        this.kind = i11;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TransitionKt.a();
            default:
                return FrameworkSQLiteDatabase.d();
        }
    }
}
