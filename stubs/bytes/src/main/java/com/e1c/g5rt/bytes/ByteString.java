// Stand-in for the maker's class of the same name, which no registry serves: only what the
// library calls, and a way to wrap bytes.
package com.e1c.g5rt.bytes;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString {
    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Wraps the array without copying it; the caller must not change it afterwards.
     */
    public static ByteString wrap(byte[] bytes) {
        return new ByteString(bytes);
    }

    /**
     * Gives the wrapped bytes without copying them; the caller must not change them.
     */
    public byte[] asUnsafeByteArray() {
        return bytes;
    }
}
