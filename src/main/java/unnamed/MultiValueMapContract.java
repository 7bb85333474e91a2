package unnamed;

import java.util.Collection;
import java.util.Map;

/**
 * A map from each key to a collection of values.
 */
public interface MultiValueMapContract<K, V> {
    /** The live map view: each key with its values. */
    Map<K, Collection<V>> delegate();

    boolean remove(Object key, Object value);

    /** The number of values over all keys. */
    int size();

    void clear();
}
