package com.e1c.g5rt.utils.common;

/**
 * Tells whether a value of type T fits a condition.
 */
@FunctionalInterface
public interface Predicate<T> {
    boolean test(T value);
}
