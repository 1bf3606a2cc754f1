/*
 * Implements Kotlin's Function1 so that, for a nonzero kind, invoking it with a SQLiteConnection
 * deletes every row of the events_count table and returns Unit.
 */
package androidx.compose.foundation.gestures;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DeleteAllEventsFunction implements kotlin.jvm.functions.Function1 {

    // Selects which of the merged lambda bodies invoke() runs.
    public final int b;

    public DeleteAllEventsFunction(int kind) {
        this.b = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.b) {
            case 0:
                throw new IllegalArgumentException("kind " + b); // cut: a merged Compose lambda (see README)
            default:
                SQLiteStatement statement = ((SQLiteConnection) value).prepare("DELETE FROM events_count");
                try {
                    // Runs the DELETE once; the finally block closes the statement whether step
                    // succeeds or throws, so it is never left open.
                    statement.step();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    statement.close();
                }
        }
    }
}
