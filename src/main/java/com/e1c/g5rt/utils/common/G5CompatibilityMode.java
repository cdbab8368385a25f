/*
 * Lists compatibility modes and derives a numeric value and a text form from each constant's name,
 * using the text for serialization and toString. Ordering helpers compare by declaration order,
 * and lookups scan the cached value list, with null-returning and throwing variants; LAST is the
 * last declared mode.
 */
package com.e1c.g5rt.utils.common;

import com.e1c.annotations.Nullable;
import com.google.common.collect.ImmutableList;

import java.util.List;

public enum G5CompatibilityMode implements ISerializableEnum {
    CMODE_2_0;

    /**
     * Taken from the constant name: CMODE_2_0 drops the prefix to give "2_0", then "2.0", parsed
     * as 2.0; a new constant must follow this pattern or enum initialisation fails.
     */
    private final double value = Double.parseDouble(name().substring("CMODE_".length()).replace("_", "."));
    private final String presentation = Double.toString(value);

    public double getValue() {
        return value;
    }

    public String presentation() {
        return presentation;
    }

    @Override
    public String getSerializationName() {
        return presentation;
    }

    @Override
    public String toString() {
        return presentation;
    }

    public boolean gt(G5CompatibilityMode mode) {
        // Enum compareTo uses declaration order, not value, so constants need to stay in ascending
        // order for these helpers to follow the numeric value.
        return compareTo(mode) > 0;
    }

    public boolean ge(G5CompatibilityMode mode) {
        return compareTo(mode) >= 0;
    }

    public boolean lt(G5CompatibilityMode mode) {
        return compareTo(mode) < 0;
    }

    public boolean le(G5CompatibilityMode mode) {
        return compareTo(mode) <= 0;
    }

    private static final List<G5CompatibilityMode> VALUES = ImmutableList.copyOf(values());
    public static List<G5CompatibilityMode> cachedValues() {
        return VALUES;
    }

    @Nullable
    public static G5CompatibilityMode fromValueOrNull(double value) {
        for (G5CompatibilityMode mode : cachedValues()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return null;
    }

    public static G5CompatibilityMode fromValue(double value) {
        G5CompatibilityMode mode = fromValueOrNull(value);
        if (mode == null) {
            throw new IllegalArgumentException("Unknown CompatibilityMode " + value);
        }
        return mode;
    }

    @Nullable
    public static G5CompatibilityMode fromPresentationOrNull(String value) {
        for (G5CompatibilityMode mode : cachedValues()) {
            // Matches the exact Double.toString form, so "2.0" finds CMODE_2_0 but "2" does not.
            if (mode.presentation().equals(value)) {
                return mode;
            }
        }
        return null;
    }

    public static G5CompatibilityMode fromPresentation(String value) {
        G5CompatibilityMode mode = fromPresentationOrNull(value);
        if (mode == null) {
            throw new IllegalArgumentException("Unknown CompatibilityMode " + value);
        }
        return mode;
    }

    public static final G5CompatibilityMode LAST = VALUES.get(VALUES.size() - 1);
}
