package com.e1c.g5rt.utils.common.collections;

/**
 * Two values held together, such as a key and its value for {@link G5Maps#ofPairs}.
 */
public final class Pair<K, V>
{
    private final K first;
    private final V second;

    public Pair(K first, V second)
    {
        this.first = first;
        this.second = second;
    }

    public K getFirst()
    {
        return first;
    }

    public V getSecond()
    {
        return second;
    }
}
