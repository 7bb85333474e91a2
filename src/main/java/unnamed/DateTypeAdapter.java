/*
 * Converts values for a serializer and deserializer pair chosen by kind. With kind 0 it turns a
 * Date into a boxed Long of epoch milliseconds and back again. Any other kind passes values
 * through and leaves type support to TypeChecks.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateTypeAdapter implements ValueDeserializer, ValueSerializer {

    // 0: converts between Date and its epoch millis; otherwise values pass through unchanged
    public final int kind;

    public DateTypeAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean supportsType(Class type) {
        switch (kind) {
            case 0:
                // isAssignableFrom also accepts subclasses of Date.
                return Date.class.isAssignableFrom(type);
            default:
                return TypeChecks.isPassThroughType(type);
        }
    }

    @Override
    public final Object deserialize(Object data, Type type) {
        switch (kind) {
            case 0:
                // data must be a Long, so null or an Integer throws here; 0L gives the epoch
                // start.
                return new Date(((Long) data).longValue());
            default:
                return data;
        }
    }

    @Override
    public final Object serialize(Object data) {
        switch (kind) {
            case 0:
                // A Date built from 1500L serializes back to 1500L.
                data = Long.valueOf(((Date) data).getTime());
                break;
            default:
                break;
        }
        return data;
    }
}
