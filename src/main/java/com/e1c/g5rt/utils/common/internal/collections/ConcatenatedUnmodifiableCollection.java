package com.e1c.g5rt.utils.common.internal.collections;

import com.google.common.collect.Iterators;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

/**
 * A lazy, unmodifiable view of the elements of two collections, the first one's before the
 * second one's. Nothing is copied or cached, so later changes to either source show through.
 */
public final class ConcatenatedUnmodifiableCollection<T> extends AbstractCollection<T>
{
    private final Collection<? extends T> first;
    private final Collection<? extends T> second;

    public ConcatenatedUnmodifiableCollection(Collection<? extends T> first, Collection<? extends T> second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator<T> iterator()
    {
        return Iterators.unmodifiableIterator(Iterators.concat(first.iterator(), second.iterator()));
    }

    @Override
    public int size()
    {
        return first.size() + second.size();
    }
}
