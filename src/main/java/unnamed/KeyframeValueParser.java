package unnamed;

import java.io.IOException;

/**
 * Reads one value from the table and applies scale to it.
 */
public interface KeyframeValueParser<T> {
    T parse(KeyTable reader, float scale) throws IOException;
}
