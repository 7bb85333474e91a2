/*
 * Converts stored data into the given Type for classes supportsType accepts.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ValueDeserializer {
    boolean supportsType(Class type);

    Object deserialize(Object data, Type type);
}
