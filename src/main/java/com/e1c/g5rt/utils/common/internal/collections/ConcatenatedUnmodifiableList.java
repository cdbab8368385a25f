package com.e1c.g5rt.utils.common.internal.collections;

import java.util.AbstractList;
import java.util.List;

/**
 * A lazy, unmodifiable view of two lists, the first one's elements before the second one's.
 * Nothing is copied or cached, so later changes to either source show through.
 */
public final class ConcatenatedUnmodifiableList<T> extends AbstractList<T>
{
    private final List<? extends T> first;
    private final List<? extends T> second;

    public ConcatenatedUnmodifiableList(List<? extends T> first, List<? extends T> second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public T get(int index)
    {
        // Indexes past the first list's size reach into the second list.
        int firstSize = first.size();
        return (index < firstSize) ? first.get(index) : second.get(index - firstSize);
    }

    @Override
    public int size()
    {
        return first.size() + second.size();
    }
}
