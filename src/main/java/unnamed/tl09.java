package unnamed;

/**
 * A response whose body is a T.
 */
public class tl09<T> {
}
