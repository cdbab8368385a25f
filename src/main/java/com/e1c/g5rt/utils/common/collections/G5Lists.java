/*
 * Builds read-only lists. concat wraps two lists in a lazy view without copying them, and compact
 * copies a collection into the smallest fitting immutable form for its size.
 */
package com.e1c.g5rt.utils.common.collections;

import com.e1c.g5rt.utils.common.internal.collections.ConcatenatedUnmodifiableList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class G5Lists
{
    /**
     * Concatenate 2 lists into one unmodifiable list lazily.
     * */
    public static <T> List<T> concat(List<? extends T> list1, List<? extends T> list2)
    {
        return new ConcatenatedUnmodifiableList<>(list1, list2);
    }

    public static <T> List<? extends T> compact(Collection<? extends T> col)
    {
        if (col.isEmpty())
        {
            return ImmutableList.of();
        }
        // Iterables.get reads index 0 from any collection, not only a List. Unlike the copy below,
        // singletonList also accepts a lone null element.
        if (col.size() == 1)
        {
            //That's works even if col is List.
            return Collections.singletonList(Iterables.get(col, 0));
        }
        // Guava's ImmutableList.copyOf rejects null elements, so two or more elements containing a
        // null throw here.
        return ImmutableList.copyOf(col);
    }

    // <editor-fold desc="Private stuff">
    private G5Lists()
    {

    }
    // </editor-fold>
}
