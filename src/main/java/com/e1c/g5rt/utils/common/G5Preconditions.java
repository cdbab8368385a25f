/*
 * Wraps Guava's checkArgument so that null or empty arguments fail with IllegalArgumentException,
 * optionally carrying a message. Emptiness is judged by G5Strings and G5Collections, and the null
 * checks return their argument so a caller can validate and assign in one expression.
 */
package com.e1c.g5rt.utils.common;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.collections.G5Collections;
import com.google.common.base.Preconditions;

import java.util.Collection;

public final class G5Preconditions {
    public static <T> T checkArgumentNotNull(T arg) {
        Preconditions.checkArgument(arg != null);
        return arg;
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    public static <T> void checkArgumentsNotNull(T... args) {
        // Stops at the first null argument; an empty argument list passes.
        for (T arg : args) {
            checkArgumentNotNull(arg);
        }
    }

    public static <T> T checkArgumentNotNull(T arg,
            @Nullable Object errorMessage) {
        // Guava turns the message into text with String.valueOf only when the check fails.
        Preconditions.checkArgument(arg != null, errorMessage);
        return arg;
    }

    public static void checkIsNotNullOrEmpty(String arg,
            @Nullable Object errorMessage) {
        Preconditions.checkArgument(!G5Strings.isNullOrEmpty(arg), errorMessage);
    }

    public static void checkIsNotNullOrEmpty(String arg,
            String messageFormatString, Object formatArg) {
        // The format uses Guava's %s placeholders, filled only on failure, so no message is built
        // on the passing path.
        Preconditions.checkArgument(!G5Strings.isNullOrEmpty(arg), messageFormatString, formatArg);
    }

    public static void checkIsNotNullOrBlank(String arg,
            @Nullable Object errorMessage) {
        // Uses G5Strings.isNullOrBlank rather than isNullOrEmpty, the one blankness check here.
        Preconditions.checkArgument(!G5Strings.isNullOrBlank(arg), errorMessage);
    }

    public static void checkIsNotNullOrEmpty(String arg) {
        Preconditions.checkArgument(!G5Strings.isNullOrEmpty(arg));
    }

    public static void checkIsNotNullOrEmpty(char[] arg) {
        Preconditions.checkArgument(!G5Strings.isNullOrEmpty(arg));
    }

    public static void checkIsNotNullOrEmpty(Collection<?> arg,
            @Nullable Object errorMessage) {
        Preconditions.checkArgument(!G5Collections.isNullOrEmpty(arg), errorMessage);
    }

    public static void checkIsNotNullOrEmpty(Collection<?> arg) {
        Preconditions.checkArgument(!G5Collections.isNullOrEmpty(arg));
    }

    public static <T> void checkIsNotNullOrEmpty(T[] arg) {
        Preconditions.checkArgument(!G5Collections.isNullOrEmpty(arg));
    }

    private G5Preconditions() {}
}
