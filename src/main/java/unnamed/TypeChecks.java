package unnamed;

import java.util.Arrays;
import java.util.List;

public final class TypeChecks {
    private static final List<Class<?>> WRAPPERS = Arrays.asList(String.class, Boolean.class, Character.class,
            Byte.class, Short.class, Integer.class, Long.class, Float.class, Double.class);

    /** Types stored as they are: primitives, their wrappers and String. */
    public static boolean isPassThroughType(Class type) {
        return type.isPrimitive() || WRAPPERS.contains(type);
    }
}
