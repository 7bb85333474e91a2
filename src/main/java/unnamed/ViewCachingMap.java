/*
 * Base map that creates its entry-set and values views on first request and returns the same view
 * objects afterwards. Both fields are transient, so the views are not serialized.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.MonotonicNonNullDecl;

public abstract class ViewCachingMap<K, V> extends AbstractMap<K, V> {
    @MonotonicNonNullDecl
    public transient MultimapBase.AsMapView.EntrySet entrySetView;

    @MonotonicNonNullDecl
    public transient MapValues valuesView;

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        MultimapBase.AsMapView.EntrySet entrySet = this.entrySetView;
        if (entrySet == null) {
            // entrySet only works when this map is a MultimapBase.AsMapView; any other subclass
            // gets a ClassCastException here.
            MultimapBase.AsMapView asMapView = (MultimapBase.AsMapView) this;
            entrySet = asMapView.new EntrySet();
            this.entrySetView = entrySet;
        }
        return (Set<Map.Entry<K, V>>) (Set) entrySet;
    }

    @Override
    public final Collection<V> values() {
        MapValues values = this.valuesView;
        if (values == null) {
            // The values view is given this map itself, so the view and the map refer to the same
            // object.
            values = new MapValues<>(this);
            this.valuesView = values;
        }
        return values;
    }
}
