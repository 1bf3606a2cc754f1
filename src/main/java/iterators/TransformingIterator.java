/*
 * Wraps another iterator and converts each element it returns through one of two abstract hooks:
 * transform in mode 0 and apply in any other mode. hasNext and remove go straight to the wrapped
 * iterator whatever the mode. Subclasses must implement both hooks, even though a given instance
 * calls only one.
 */
package iterators;

import com.smaato.sdk.core.util.Objects;

import java.util.Iterator;

// mode selects the null check used on construction and the transform applied by next()
public abstract class TransformingIterator<F, T> implements Iterator<T> {
    public final int mode;
    public final Iterator<? extends F> delegate;

    public TransformingIterator(Iterator iterator, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                {
                    // With mode 1, getClass() makes a null iterator throw a NullPointerException
                    // here. Every other mode passes the iterator to Objects.requireNonNull
                    // instead.
                    iterator.getClass();
                    this.delegate = iterator;
                    return;
                }
            default:
                this.delegate = Objects.requireNonNull(iterator);
                return;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final T next() {
        // For example, mode 0 returns transform(delegate.next()), while mode 1 or 2 falls to the
        // default branch and returns apply(delegate.next()).
        switch (this.mode) {
            case 0:
                return (T) this.transform(this.delegate.next());
            default:
                return (T) this.apply(this.delegate.next());
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                this.delegate.remove();
                return;
            default:
                this.delegate.remove();
                return;
        }
    }

    public abstract Object transform(Object from);

    public abstract Object apply(Object from);
}
