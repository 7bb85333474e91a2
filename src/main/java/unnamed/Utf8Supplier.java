/*
 * Supplies a new Utf8Old instance each time get is called.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

public final class Utf8Supplier implements Supplier {
    public final Object get() {
        return new Utf8Old();
    }
}
