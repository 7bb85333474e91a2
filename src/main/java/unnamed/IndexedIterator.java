/*
 * Read-only ListIterator whose subclass supplies get for each index. A single cursor, position,
 * sits between elements: next reads the element at the cursor and then moves it forward, and
 * previous moves it back and then reads. Every mutating operation throws.
 */
package unnamed;

import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * A read-only list iterator over the indexes 0 to size - 1, reading elements through get.
 */
public abstract class IndexedIterator<T> implements ListIterator<T> {
    public final int size;
    public int position;

    /**
     * Position is not checked against size; a start at or past size makes hasNext false at once.
     */
    public IndexedIterator(int size, int position) {
        this.size = size;
        this.position = position;
    }

    public abstract T get(int index);

    @Override
    public final boolean hasNext() {
        return position < size;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: with size 3 and position 2, next reads index 2 and leaves position 3, so
        // hasNext turns false.
        return get(position++);
    }

    @Override
    public final boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Because of the pre-decrement, calling next and then previous returns the same element
        // twice.
        return get(--position);
    }

    @Override
    public final int nextIndex() {
        return position;
    }

    @Override
    public final int previousIndex() {
        return position - 1;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(T t) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(T t) {
        throw new UnsupportedOperationException();
    }
}
