package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks a backing iterator and gives transform of each element: by default the value of a map
 * entry. remove removes from the backing collection.
 */
public class IteratorAdapter<F, T> implements Iterator<T> {
    public final Iterator<? extends F> backing;

    public IteratorAdapter(Iterator<? extends F> backing) {
        this.backing = backing;
    }

    public T transform(F from) {
        return (T) ((Map.Entry<?, ?>) from).getValue();
    }

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final T next() {
        return transform(backing.next());
    }

    @Override
    public final void remove() {
        backing.remove();
    }
}
