package unnamed;

/**
 * Replaces an animated value: getValue returns the value set here instead of the animated one.
 */
public class ValueCallback<T> {
    public T value;

    public ValueCallback(T value) {
        this.value = value;
    }

    public T getValue(T animatedValue) {
        return value;
    }
}
