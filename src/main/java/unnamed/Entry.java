package unnamed;

/**
 * A decoded value and the row it belongs to.
 */
public class Entry {
    public final int rowNumber;
    public final int value;

    public Entry(int rowNumber, int value) {
        this.rowNumber = rowNumber;
        this.value = value;
    }
}
