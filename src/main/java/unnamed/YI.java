package unnamed;

/**
 * A request whose response body is a T.
 */
public interface YI<T> {
}
