package com.e1c.g5rt.utils.common;

import com.e1c.annotations.Nullable;

public final class G5Strings {
    /**
     * A null string counts as empty.
     */
    public static boolean isNullOrEmpty(@Nullable String str) {
        return str == null || str.isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable char[] chars) {
        return chars == null || chars.length == 0;
    }

    /**
     * A null, empty or whitespace-only string counts as blank.
     */
    public static boolean isNullOrBlank(@Nullable String str) {
        return str == null || str.isBlank();
    }

    private G5Strings() {}
}
