package com.e1c.g5rt.utils.common;

public final class G5Exceptions {

    /**
     * Returns the cause of {@code exception} that has no cause.
     * This method traverses through the cause chain starting at {@code exception}
     * and returns the first {@code Throwable} without a cause.
     *
     * @param exception a {@code Throwable} reference that may or may not have a cause
     * @return the root cause of {@code exception} that has no cause, or {@code null} if {@code exception} is {@code null}
     */
    public static Throwable getRootCause(Throwable exception) {
        Throwable cause = exception;
        // A null exception returns null; an exception without a cause returns itself.
        while (cause != null && cause.getCause() != null) {
            cause = cause.getCause();
        }
        return cause;
    }

    @SuppressWarnings("unchecked")
    public static <E extends Exception> E throwAsUnchecked(Exception e) throws E {
        throw (E) e;
    }

    private G5Exceptions() {}
}
