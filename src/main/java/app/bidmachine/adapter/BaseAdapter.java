/*
 * Keeps the priority and adapter version passed to the constructor and returns them through final
 * getters; subclasses supply the remaining Adapter methods.
 */
package app.bidmachine.adapter;

import androidx.annotation.NonNull;

import versioning.Version;

public abstract class BaseAdapter implements Adapter {

    public final int priority;
    @NonNull public final Version version;

    public BaseAdapter(int priority, @NonNull Version version) {
        this.priority = priority;
        this.version = version;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @NonNull
    @Override
    public final Version getAdapterVersion() {
        return version;
    }
}
