package com.e1c.g5rt.utils.common;

import com.google.common.collect.ImmutableList;

import java.util.List;

public enum LangAlias {
    /**
     * getValue returns these stored numbers, not ordinals, so reordering constants leaves the
     * values unchanged.
     */
    English(0),
    Russian(1);

    /**
     * Cached list of enum values. Useful in performance-critical code that
     * which relies on enum values. Do not modify it or assign to a variable of type ArrayList
     * and set any elements!
     */
    private static final List<LangAlias> VALUES = ImmutableList.copyOf(values());
    public static List<LangAlias> cachedValues() {
        return VALUES;
    }

    public static final LangAlias DEFAULT = English;

    private final int value;


    LangAlias(int val) {
        value = val;
    }

    public int getValue() {
        return value;
    }
}
