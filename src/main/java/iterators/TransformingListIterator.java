/*
 * Extends TransformingIterator into a ListIterator. The wrapped iterator must be a ListIterator,
 * because hasPrevious, previous and the index methods cast delegate to ListIterator. previous
 * converts elements with the same mode choice as next, and the index methods return the delegate's
 * positions unchanged. add and set always throw UnsupportedOperationException, so the list cannot
 * be changed through this iterator except by remove.
 */
package iterators;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class TransformingListIterator<F, T> extends TransformingIterator<F, T> implements ListIterator<T> {
    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator)this.delegate).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.delegate).nextIndex();
    }

    @Override
    public final T previous() {
        switch (this.mode) {
            case 0:
                return (T) this.transform(((ListIterator)this.delegate).previous());
            default:
                return (T) this.apply(((ListIterator)this.delegate).previous());
        }
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.delegate).previousIndex();
    }

    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }

    public TransformingListIterator(Iterator iterator, int mode) {
        super(iterator, mode);
    }
}
