/*
 * Wraps one fixed value so it can be used wherever a DelegateFactory is expected, and get returns
 * that same reference on every call. The of method rejects null, while the public constructor
 * accepts it.
 */
package app.di;

/** A {@link DelegateFactory} implementation that passes through an instance. */
@SuppressWarnings({"dereference.of.nullable"})
public final class InstanceFactory<T> implements DelegateFactory<T> {
    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> of(T instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory<T>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
