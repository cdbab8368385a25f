/*
 * Tests for collection, list and map helpers: null and empty checks, type filters, mapping,
 * single-value wrappers, lazy filtering, concatenated views, compact copies and map builders.
 * Tests share no state.
 */
package com.e1c.g5rt.utils.common.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CollectionsTest
{
    @Test
    void collectionHelpers()
    {
        // Null collections and empty maps both count as empty.
        assertTrue(G5Collections.isNullOrEmpty((Collection<?>) null));
        assertTrue(G5Collections.isNullOrEmpty(Map.of()));
        assertTrue(G5Collections.isNotNullOrEmpty(List.of(1)));
        assertFalse(G5Collections.isNotNullOrEmpty(Map.of()));
        List<Object> mixed = List.of("a", 1, "a", 2L);
        // setOfType keeps only the String elements and collapses the duplicate "a"; listNotOfType
        // keeps the rest in source order.
        assertEquals(Set.of("a"), G5Collections.setOfType(mixed, String.class));
        assertEquals(List.of(1, 2L), G5Collections.listNotOfType(mixed, String.class));
        assertEquals(List.of(1, 2, 3), G5Collections.mapToList(List.of("a", "bb", "ccc"), s -> s.length()));
        // A null element yields an empty set or list instead of one holding null.
        assertEquals(Set.of(), G5Collections.singleOrEmpty(null));
        assertEquals(Set.of("a"), G5Collections.singleOrEmpty("a"));
        assertEquals(List.of(), G5Collections.singleOrEmptyList(null));
        assertEquals(List.of("a"), G5Collections.singleOrEmptyList("a"));
    }

    @Test
    void lazyResultFilterKeepsSourceOrder()
    {
        List<Integer> source = List.of(1, 2, 3, 4, 5);
        // The cases cover no match, one match, several matches, a one-element source kept whole
        // and one filtered away, each keeping source order.
        assertEquals(List.of(), G5Collections.lazyResultFilter(source, i -> i > 5));
        assertEquals(List.of(3), G5Collections.lazyResultFilter(source, i -> i == 3));
        assertEquals(List.of(1, 3, 5), G5Collections.lazyResultFilter(source, i -> i % 2 == 1));
        assertEquals(List.of(1), G5Collections.lazyResultFilter(List.of(1), i -> true));
        assertEquals(List.of(), G5Collections.lazyResultFilter(List.of(1), i -> false));
    }

    @Test
    void concatViewsShowLaterChangesAndRefuseChanges()
    {
        List<String> first = new ArrayList<>(List.of("a"));
        List<String> second = List.of("b", "c");
        Collection<String> collection = G5Collections.concat(first, second);
        List<String> list = G5Lists.concat(first, second);
        // Added after both views were built, yet both see it, since the views copy nothing.
        first.add("a2");
        assertEquals(List.of("a", "a2", "b", "c"), new ArrayList<>(collection));
        assertEquals(4, list.size());
        assertEquals("b", list.get(2));
        // Both views reject add and remove.
        assertThrows(UnsupportedOperationException.class, () -> collection.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> collection.remove("a"));
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
    }

    @Test
    void compactCopiesIntoAnUnmodifiableList()
    {
        List<String> source = new ArrayList<>(List.of("a", "b"));
        List<? extends String> compact = G5Lists.compact(source);
        // compact copies: the element added afterwards does not show up.
        source.add("c");
        assertEquals(List.of("a", "b"), compact);
        assertThrows(UnsupportedOperationException.class, () -> compact.remove(0));
        assertEquals(List.of("a"), G5Lists.compact(Set.of("a")));
        assertTrue(G5Lists.compact(Set.of()).isEmpty());
    }

    @Test
    void mapBuilders()
    {
        // With duplicate keys the later entry wins: "k" maps to 2.
        assertEquals(Map.of("k", 2), G5Maps.ofEntries(List.of(G5Maps.entry("k", 1), G5Maps.entry("k", 2))));
        assertEquals(Map.of("a", 1, "b", 2), G5Maps.ofEntries(G5Maps.entry("a", 1), G5Maps.entry("b", 2)));
        assertEquals(Map.of("k", 2), G5Maps.ofPairs(List.of(new Pair<>("k", 1), new Pair<>("k", 2))));
        // A null pair list gives an empty map.
        assertEquals(Map.of(), G5Maps.ofPairs(null));
        // entry accepts a null value but rejects a null key.
        assertNull(G5Maps.entry("k", null).getValue());
        assertThrows(NullPointerException.class, () -> G5Maps.entry(null, 1));
    }
}
