/*
 * Gives null-handling helpers: substituting a default for a null value and mapping a value only
 * when it is present, with small functional interfaces for the mapper and the lazy default.
 */
package com.e1c.g5rt.utils.common;

import com.e1c.annotations.Nonnull;
import com.e1c.annotations.Nullable;

public final class G5Utils {
    @Nonnull
    public static <T> T replaceNull(@Nullable T value, T replacement) {
        return (value != null) ? value : replacement;
    }

    @Nonnull
    public static <T> T replaceNull(@Nullable T value, IValueGetter<T> replacement) {
        // The getter runs only when value is null, so a costly default is never built otherwise.
        return (value != null) ? value : replacement.get();
    }

    @Nullable
    public static <F, T> T mapNotNull(@Nullable F value, IMapper<F, T> mapper) {
        return (value != null) ? mapper.map(value) : null;
    }

    @Nonnull
    public static <F, T> T mapNotNullOrDefault(@Nullable F value, IMapper<F, T> mapper, T defVal) {
        if (value == null) {
            return defVal;
        } else {
            T result = mapper.map(value);
            return (result != null) ? result : defVal;
        }
    }

    private G5Utils() {}

    public interface IMapper<F, T> {
        T map(F f);
    }

    public interface IValueGetter<T> {
        T get();
    }
}
