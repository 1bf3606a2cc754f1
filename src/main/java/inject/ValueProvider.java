package inject;

/** Supplies a value on demand; app.di's factories and providers share this type. */
public interface ValueProvider<T> {
    T get();
}
