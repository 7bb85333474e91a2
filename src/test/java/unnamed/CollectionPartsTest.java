package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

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
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("{x=[1, 2], y=[3]}", a.toString());
        assertTrue(a.containsValue(3));
        assertFalse(a.containsValue(9));

        assertFalse(a.remove("z", 1));
        assertFalse(a.remove("x", 9));
        assertTrue(a.remove("x", 1));
        assertTrue(a.remove("x", 2));
        // the key keeps its (now empty) collection
        assertEquals(Arrays.asList(), a.delegate().get("x"));
        assertNotEquals(a, b);

        Collection<Integer> values = b.values();
        assertSame(values, b.values());
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(values.toArray()));
        assertEquals(3, values.size());
        assertTrue(values.contains(2));
        values.clear();
        assertEquals(0, b.size());
        assertTrue(b.delegate().isEmpty());
    }

    @Test
    public void mapViewsAreCachedAndLive() {
        MultimapBase<String, Integer> m = multimap();
        Map<String, Collection<Integer>> view = m.delegate();
        assertSame(view.entrySet(), view.entrySet());
        assertSame(view.values(), view.values());
        assertEquals(2, view.entrySet().size());
        assertTrue(view.values().contains(Arrays.asList(3)));
        Iterator<Map.Entry<String, Collection<Integer>>> it = view.entrySet().iterator();
        it.next();
        it.remove();
        assertEquals(1, m.size());
        assertEquals("{y=[3]}", view.toString());
    }

    @Test
    public void mapEntryIteratorGivesValuesAndRemoves() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        MapEntryIterator it = new MapEntryIterator(map.entrySet().iterator());
        assertEquals(1, it.next());
        it.remove();
        assertEquals(2, it.next());
        assertFalse(it.hasNext());
        assertEquals("{b=2}", map.toString());
    }

    @Test
    public void emptyImmutableListIteratesNothing() {
        EmptyImmutableList<?> empty = EmptyImmutableList.EMPTY;
        assertFalse(empty.hasNext());
        assertFalse(empty.hasPrevious());
        assertEquals(0, empty.nextIndex());
        assertEquals(-1, empty.previousIndex());
        assertThrows(NoSuchElementException.class, empty::next);
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> empty.get(0));
        assertThrows(UnsupportedOperationException.class, () -> empty.remove());
    }

    @Test
    public void gradientSpecEqualityByTypeKeyOnly() {
        GradientSpec spec = new GradientSpec(7, new int[] {1}, 10, 20, 5);
        assertEquals(spec, new GradientSpec(7, new int[] {2, 3}, 0, 1, 2));
        assertEquals(7, spec.hashCode());
        assertNotEquals(spec, new GradientSpec(8, new int[] {1}, 10, 20, 5));
        assertEquals(10f, spec.stops[0].BoiykliIp1, 0f);
        assertEquals(20f, spec.stops[1].BoiykliIp1, 0f);
        assertEquals(5f, spec.stops[1].LTH1V54mp, 0f);
    }
}
