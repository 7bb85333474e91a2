/*
 * Multimap that keeps each key's values in an ArrayList inside a LinkedHashMap. Keys therefore
 * keep their first-insertion order, and each key's values keep their insertion order. put creates
 * a list on a key's first value, size sums the list sizes, and the iterators flatten the lists
 * lazily through streams. The values and map views are built on first request and cached in the
 * values and mapView fields.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A multimap kept as a map from key to a list of values, in insertion order.
 */
public class MultimapBase<K, V> extends AbstractMultiValueMap<K, V> {
    public final Map<K, Collection<V>> map = new LinkedHashMap<>();

    public boolean put(K key, V value) {
        Collection<V> collection = map.get(key);
        if (collection == null) {
            collection = new ArrayList<>();
            map.put(key, collection);
        }
        // ArrayList.add returns true, so put also reports true when a duplicate value is added.
        return collection.add(value);
    }

    @Override
    public int size() {
        // Example: key a with 2 values and key b with 1 value give 3, not the 2 keys.
        int size = 0;
        for (Collection<V> collection : map.values()) {
            size += collection.size();
        }
        return size;
    }

    @Override
    public void clear() {
        // Drops every key along with its list; the map view reads from map, so it then sees the
        // map as empty.
        map.clear();
    }

    public Collection<V> values() {
        Collection<V> result = values;
        return result == null ? values = new ValuesView() : result;
    }

    @Override
    public Map<K, Collection<V>> delegate() {
        Map<K, Collection<V>> result = mapView;
        return result == null ? mapView = createAsMap() : result;
    }

    @Override
    public Map<K, Collection<V>> createAsMap() {
        return new AsMapView();
    }

    @Override
    public Set<K> createKeySet() {
        return map.keySet();
    }

    @Override
    public Iterator<Map.Entry<K, V>> entryIterator() {
        // Each value becomes its own immutable entry, so a key with 3 values appears 3 times, and
        // setValue on these entries throws.
        return map.entrySet().stream().flatMap(e -> e.getValue().stream()
                .map(v -> (Map.Entry<K, V>) new AbstractMap.SimpleImmutableEntry<>(e.getKey(), v))).iterator();
    }

    @Override
    public Iterator<V> valueIterator() {
        return map.values().stream().flatMap(Collection::stream).iterator();
    }

    /** The map view: removing a key here removes its values from the multimap. */
    public class AsMapView extends ViewCachingMap<K, Collection<V>> {
        @Override
        public Collection<V> get(Object key) {
            // Returns the stored list itself, or null for an absent key, so changes to the list
            // change the multimap.
            return map.get(key);
        }

        public class EntrySet extends AbstractSet<Map.Entry<K, Collection<V>>> {
            @Override
            public Iterator<Map.Entry<K, Collection<V>>> iterator() {
                // Uses map's own entry iterator, so removing through it removes the key together
                // with all its values.
                return map.entrySet().iterator();
            }

            @Override
            public int size() {
                return map.size();
            }
        }
    }
}
