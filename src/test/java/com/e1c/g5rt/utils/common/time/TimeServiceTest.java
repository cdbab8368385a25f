/*
 * Tests for time services: fixed and system clocks with their zones, and modification contexts
 * that change the clock while open and give the earlier one back on close. Contexts must be closed
 * in reverse order of opening, as try-with-resources does.
 */
package com.e1c.g5rt.utils.common.time;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

class TimeServiceTest
{
    private static final Instant BASE = Instant.parse("2026-01-01T10:00:00Z");

    @Test
    void servicesKeepTheirTimeAndZone()
    {
        ITimeService fixed = TimeService.fixedDefaultTimeZone(BASE);
        assertEquals(BASE, fixed.now());
        assertEquals(ZoneId.systemDefault(), fixed.timeZone());
        LocalDateTime local = LocalDateTime.of(2026, 1, 1, 12, 0);
        assertEquals(local, TimeService.fixedDefaultTimeZone(local).localNow());
        // The system clock keeps running, so only rough agreement within a minute is checked.
        Duration drift = Duration.between(TimeService.systemDefaultTimeZone().now(), Instant.now());
        assertTrue(drift.abs().getSeconds() < 60);
        IMutableTimeAccessor moscow = TimeService.system(ZoneId.of("Europe/Moscow"));
        try (ITimeModificationContext context = moscow.fixed(BASE))
        {
            // Moscow is UTC+3, so 10:00 UTC reads as 13:00 local time.
            assertEquals(LocalDateTime.of(2026, 1, 1, 13, 0), moscow.localNow());
        }
    }

    @Test
    void nestedContextsGiveTheEarlierClockBackOnClose()
    {
        IMutableTimeAccessor service = TimeService.fixedDefaultTimeZone(BASE);
        try (ITimeModificationContext outer = service.offset(Duration.ofHours(2)))
        {
            assertEquals(BASE.plus(Duration.ofHours(2)), service.now());
            try (ITimeModificationContext inner = service.offset(Duration.ofHours(1)))
            {
                // Offsets add up: 2 hours outer plus 1 hour inner gives 3.
                assertEquals(BASE.plus(Duration.ofHours(3)), service.now());
            }
            try (ITimeModificationContext fixed = service.fixed(Instant.EPOCH))
            {
                // A fixed time replaces the offset clock rather than adding to it.
                assertEquals(Instant.EPOCH, service.now());
            }
            // Closing the inner contexts gives the 2-hour offset back, and closing the outer one
            // gives BASE back.
            assertEquals(BASE.plus(Duration.ofHours(2)), service.now());
        }
        assertEquals(BASE, service.now());
    }
}
