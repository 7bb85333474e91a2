/*
 * Converts an object to stored form for classes supportsType accepts.
 */
package unnamed;

public interface ValueSerializer {
    boolean supportsType(Class type);

    Object serialize(Object data);
}
