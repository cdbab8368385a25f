/*
 * Produces UUIDs from the library's time-ordered generator, whose node field comes from a hash.
 */
package com.e1c.g5rt.utils.common;

import com.github.f4b6a3.uuid.UuidCreator;

import java.util.UUID;

public final class TimeOrderedUuidGenerator {
    private TimeOrderedUuidGenerator() {}

    public static UUID generate() {
        return UuidCreator.getTimeOrderedWithHash();
    }
}
