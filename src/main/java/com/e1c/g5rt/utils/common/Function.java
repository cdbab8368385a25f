package com.e1c.g5rt.utils.common;

/**
 * Maps a value of type S to a value of type T.
 */
@FunctionalInterface
public interface Function<S, T> {
    T apply(S source);
}
