package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * A view of every key-value pair; its size is the number of pairs its iterator gives.
 */
public abstract class AbstractEntrySet<K, V> extends AbstractCollection<Map.Entry<K, V>> {
    @Override
    public int size() {
        int size = 0;
        for (Iterator<Map.Entry<K, V>> it = iterator(); it.hasNext(); it.next()) {
            size++;
        }
        return size;
    }
}
