/*
 * Serves the current time from a swappable Clock and lets callers shift or freeze it for a while.
 * offset and fixed each build a context that saves the current clock and installs a derived one at
 * once. Closing the context puts the saved clock back. Contexts must be closed in reverse order of
 * opening. For example, outer A saves C0 and sets C1, then inner B saves C1 and sets C2. Closing A
 * and then B leaves C1 installed.
 */
package com.e1c.g5rt.utils.common.internal.time;

import com.e1c.g5rt.utils.common.time.IMutableTimeAccessor;
import com.e1c.g5rt.utils.common.time.ITimeModificationContext;
import com.e1c.g5rt.utils.common.time.ITimeService;

import org.threeten.bp.Clock;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public final class MutableTimeAccessor implements IMutableTimeAccessor, ITimeService
{
    /**
     * Volatile so that a clock swapped in by one thread is seen by reads in other threads.
     */
    private volatile Clock clock;

    public MutableTimeAccessor(Clock clock)
    {
        this.clock = clock;
    }

    @Override
    public ITimeModificationContext offset(Duration offset)
    {
        return new TimeOffsetContext(offset);
    }

    @Override
    public ITimeModificationContext fixed(Instant fixedValue)
    {
        return new FixedTimeContext(fixedValue);
    }

    @Override
    public Instant now()
    {
        return clock.instant();
    }

    @Override
    public LocalDateTime localNow()
    {
        return LocalDateTime.ofInstant(now(), clock.getZone());
    }

    @Override
    public ZoneId timeZone()
    {
        return clock.getZone();
    }

    private class TimeOffsetContext implements ITimeModificationContext
    {
        private final Clock savedClock;

        TimeOffsetContext(Duration offset)
        {
            savedClock = clock;
            // Shifts every reading of the saved clock by the offset while keeping its zone. For
            // example, a one-hour offset makes now() return one hour later.
            clock = Clock.offset(savedClock, offset);
        }

        @Override
        public void close()
        {
            clock = savedClock;
        }
    }

    private class FixedTimeContext implements ITimeModificationContext
    {
        private final Clock savedClock;

        FixedTimeContext(Instant fixedValue)
        {
            savedClock = clock;
            // Freezes the instant but keeps the saved zone, so timeZone and localNow still use the
            // same zone.
            clock = Clock.fixed(fixedValue, savedClock.getZone());
        }

        @Override
        public void close()
        {
            clock = savedClock;
        }
    }
}
