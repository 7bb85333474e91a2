/*
 * Read-only, indexed view over an array starting at a fixed offset; EMPTY is one shared instance
 * over a zero-length array.
 */
package unnamed;

public final class EmptyImmutableList<T> extends IndexedIterator<T> {
    /**
     * Because its array has zero length, get on this instance throws
     * ArrayIndexOutOfBoundsException for any index.
     */
    public static final EmptyImmutableList EMPTY = new EmptyImmutableList(new Object[0]);
    public final T[] items;

    public final int offset;

    /**
     * Both superclass arguments are 0 and offset is always 0, so get(i) reads items[i].
     */
    public EmptyImmutableList(Object[] objArr) {
        super(0, 0);
        this.items = (T[]) objArr;
        this.offset = 0;
    }

    @Override
    public final T get(int index) {
        return this.items[this.offset + index];
    }
}
