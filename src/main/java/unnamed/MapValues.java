/*
 * Live view of a map's values. Size, contains and clear go straight to the backing map, so
 * clearing this view empties the map. Iteration wraps the map's entry iterator in a
 * MapEntryIterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

/**
 * The values of a map as a live collection.
 */
public class MapValues<K, V> extends AbstractCollection<V> {
    public final Map<K, V> map;

    public MapValues(Map<K, V> map) {
        this.map = map;
    }

    @Override
    public Iterator<V> iterator() {
        return (Iterator<V>) new MapEntryIterator(map.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object o) {
        return map.containsValue(o);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
