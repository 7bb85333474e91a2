/*
 * Wraps an iterator of map entries by handing it to IteratorAdapter.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends IteratorAdapter<Map.Entry<Object, Object>, Object> {

    public MapEntryIterator(Iterator iterator) {
        super(iterator);
    }
}
