package app.di;

/** A {@link Provider} implementation that memoizes the result of a {@link DelegateFactory}. */
@SuppressWarnings({"dereference.of.nullable"})
public final class SingletonProvider<T> implements Provider<T> {
    // Sentinel for "not yet computed", compared by identity, so a null returned by the delegate is
    // still kept and not recomputed.
    public static final Object UNINITIALIZED = new Object();

    public volatile DelegateFactory<T> provider;

    public volatile Object instance;

    // Only this factory sets the sentinel. A directly constructed instance starts at null, and get
    // would return null without calling the delegate.
    public static Provider create(DelegateFactory delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return delegate;
        }
        SingletonProvider singletonProvider = new SingletonProvider();
        singletonProvider.instance = UNINITIALIZED;
        singletonProvider.provider = delegate;
        return singletonProvider;
    }

    @Override
    public T get() {
        // One volatile read on the fast path. The lock is taken only while no value has been
        // stored.
        Object localInstance = instance;
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                if (localInstance == UNINITIALIZED) {
                    // May re-enter get on this thread through a dependency cycle, because the
                    // monitor is reentrant. If it throws, instance stays unset and the next get
                    // retries.
                    localInstance = provider.get();
                    // A recursive call may have stored a value meanwhile; the same object is
                    // accepted.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != localInstance) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: "
                                        + currentInstance
                                        + " & "
                                        + localInstance
                                        + ". This is likely due to a circular dependency.");
                    } else {
                        // Doubly-checked. Will store to instance here only if it wasn't initialized or
                        // set to the same exact value we just computed.
                        instance = localInstance;
                        // Release reference to the provider.
                        provider = null;
                    }
                }
            }
        }
        return (T) localInstance;
    }
}
