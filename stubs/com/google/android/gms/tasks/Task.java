// Stand-in for Google Play services' Task (play-services-tasks is not on Maven Central): the members that Task.await uses.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract Exception getException();

    public abstract T getResult();

    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);
}
