/*
 * Builds mutable HashMaps from a list of entries, an array of entries or a list of pairs, and
 * makes single entries with a required key. Each builder puts items in iteration order, so a later
 * duplicate key overwrites the earlier value. A null or empty input gives a new, empty, modifiable
 * HashMap rather than a shared empty map.
 */
package com.e1c.g5rt.utils.common.collections;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class G5Maps
{
    public static <K, V> Map<K, V> ofEntries(@Nullable List<Map.Entry<K, V>> entries)
    {
        if (entries == null || entries.size() == 0)
        {
            return new HashMap<>();
        }
        // Presized with the item count so typical inputs fill it without rehashing. Duplicate keys
        // leave the map smaller than that count.
        Map<K,V> result = new HashMap<>(entries.size());
        for (Map.Entry<K,V> e : entries)
        {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    @SafeVarargs
    public static <K, V> Map<K, V> ofEntries(Map.Entry<? extends K, ? extends V> ... entries)
    {
        // The array itself is null only when a caller passes an explicit null array instead of
        // separate arguments.
        if (entries == null || entries.length == 0)
        {
            return new HashMap<>();
        }
        Map<K,V> result = new HashMap<>(entries.length);
        for (Map.Entry<? extends K, ? extends V> e : entries)
        {
            result.put(e.getKey(), e.getValue());
        }
        return result;
    }

    public static <K, V> Map<K, V> ofPairs(@Nullable List<Pair<K, V>> pairs)
    {
        if (pairs == null || pairs.size() == 0)
        {
            return new HashMap<>();
        }
        Map<K,V> result = new HashMap<>(pairs.size());
        for (Pair<K,V> e : pairs)
        {
            // getFirst becomes the key and getSecond becomes the value.
            result.put(e.getFirst(), e.getSecond());
        }
        return result;
    }

    public static <K, V> Map.Entry<K, V> entry(@Nonnull K key, @Nullable V value)
    {
        // A null key throws NullPointerException with this message. The value may be null, and
        // SimpleEntry still lets it be changed through setValue.
        return new AbstractMap.SimpleEntry<>(Objects.requireNonNull(key, "Key must not be null"), value);
    }
}
