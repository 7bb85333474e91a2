package unnamed;

/**
 * An inclusive range of row indexes.
 */
public class IndexRange {
    public int min;
    public int max;

    public IndexRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public IndexRange(IndexRange other) {
        this(other.min, other.max);
    }
}
