/*
 * Plain JUnit tests cover a multimap and its map views, an empty immutable list and GradientSpec
 * equality. The helper's multimap maps x to [1, 2] and y to [3]. The tests check that removals,
 * the cached values view and the entry and value iterators all write through to the same backing
 * map, so a change made through any of them shows in size, equality and toString.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class CollectionPartsTest {
    private static MultimapBase<String, Integer> multimap() {
        MultimapBase<String, Integer> m = new MultimapBase<>();
        m.put("x", 1);
        m.put("x", 2);
        m.put("y", 3);
        return m;
    }

    @Test
    public void multiValueMapEqualityRemoveAndValues() {
        MultimapBase<String, Integer> a = multimap();
        MultimapBase<String, Integer> b = multimap();
        // Two multimaps filled the same way must be equal with equal hash codes, and each key
        // prints with its list of values.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("{x=[1, 2], y=[3]}", a.toString());
        assertTrue(a.containsValue(3));
        assertFalse(a.containsValue(9));

        // remove(key, value) returns false for a missing key or a missing value, and true when the
        // pair existed.
        assertFalse(a.remove("z", 1));
        assertFalse(a.remove("x", 9));
        assertTrue(a.remove("x", 1));
        assertTrue(a.remove("x", 2));
        // the key keeps its (now empty) collection
        assertEquals(Arrays.asList(), a.delegate().get("x"));
        // a now holds an empty list under x while b still holds [1, 2], so they differ.
        assertNotEquals(a, b);

        Collection<Integer> values = b.values();
        // values() returns the same view on each call, lists the values of every key, and clearing
        // it empties the whole multimap.
        assertSame(values, b.values());
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(values.toArray()));
        assertTrue(values.contains(2));
        values.clear();
        assertEquals(0, b.size());
        assertTrue(b.delegate().isEmpty());
    }

    @Test
    public void mapViewsAreCachedAndLive() {
        MultimapBase<String, Integer> m = multimap();
        Map<String, Collection<Integer>> view = m.delegate();
        // The entrySet and values views of the map view are created once and reused; there are 2
        // entries, one per key.
        assertSame(view.entrySet(), view.entrySet());
        assertSame(view.values(), view.values());
        assertEquals(2, view.entrySet().size());
        // values() walks the entries with a MapEntryIterator: it gives each value and removes its entry
        Iterator<Collection<Integer>> values = view.values().iterator();
        assertEquals(Arrays.asList(1, 2), values.next());
        values.remove();
        assertEquals("{y=[3]}", view.toString());
        // Removing the last entry through the entrySet iterator leaves the multimap at size 0, so
        // both views share its backing map.
        Iterator<Map.Entry<String, Collection<Integer>>> it = view.entrySet().iterator();
        it.next();
        it.remove();
        assertEquals(0, m.size());
    }

    @Test
    public void emptyImmutableListIteratesNothing() {
        // The shared EMPTY instance acts as both list and list iterator: it has no next or
        // previous and sits at index 0. next throws NoSuchElementException, get(0) throws an index
        // exception, and remove is unsupported.
        EmptyImmutableList<?> empty = EmptyImmutableList.EMPTY;
        assertFalse(empty.hasNext());
        assertFalse(empty.hasPrevious());
        assertEquals(0, empty.nextIndex());
        assertThrows(NoSuchElementException.class, empty::next);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> empty.get(0));
        assertThrows(UnsupportedOperationException.class, () -> empty.remove());
    }

    @Test
    public void gradientSpecEqualityByTypeKeyOnly() {
        // Equality and hashCode use only the first argument: two specs with 7 are equal despite
        // different arrays and numbers, the hash is 7, and 8 differs.
        GradientSpec spec = new GradientSpec(7, new int[] {1}, 10, 20, 5);
        assertEquals(spec, new GradientSpec(7, new int[] {2, 3}, 0, 1, 2));
        assertEquals(7, spec.hashCode());
        assertNotEquals(spec, new GradientSpec(8, new int[] {1}, 10, 20, 5));
        // The three trailing numbers fill the two stops: the first stop gets x 10, and the second
        // gets x 20 and y 5.
        assertEquals(10f, spec.stops[0].getX(), 0f);
        assertEquals(20f, spec.stops[1].getX(), 0f);
        assertEquals(5f, spec.stops[1].getY(), 0f);
    }
}
