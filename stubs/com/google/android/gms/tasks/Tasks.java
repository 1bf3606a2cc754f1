// Stand-in for Google Play services' Tasks (play-services-tasks is not on Maven Central): completed tasks only.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {}

    public static <T> Task<T> forResult(final T result) {
        return new Task<T>() {
            @Override public boolean isComplete() { return true; }
            @Override public boolean isCanceled() { return false; }
            @Override public Exception getException() { return null; }
            @Override public T getResult() { return result; }

            @Override
            public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
                final Task<T> self = this;
                executor.execute(() -> listener.onComplete(self));
                return this;
            }
        };
    }
}
