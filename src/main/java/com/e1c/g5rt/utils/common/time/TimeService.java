package com.e1c.g5rt.utils.common.time;

import com.e1c.g5rt.utils.common.internal.time.MutableTimeAccessor;

import org.threeten.bp.Clock;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

/**
 * Фабрика сервисов времени.
 */

public final class TimeService
{
    /**
     * Создать сервис времени для системы.
     *
     * @return timeService
     */
    public static IMutableTimeAccessor systemDefaultTimeZone()
    {
        // The default zone is captured when the clock is created, so later changes to the system
        // default do not affect this service.
        return new MutableTimeAccessor(Clock.systemDefaultZone());
    }

    /**
     * Создать сервис времени с фиксированным моментом времени в системной временной зоне.
     *
     * @param instant - фиксированный момент времени
     * @return timeService
     */
    public static IMutableTimeAccessor fixedDefaultTimeZone(final Instant instant)
    {
        return new MutableTimeAccessor(Clock.fixed(instant, ZoneId.systemDefault()));
    }

    /**
     * Создать сервис времени с фиксированным моментом времени в системной временной зоне.
     *
     * @param dateTime - фиксированный момент времени
     * @return timeService
     */
    public static IMutableTimeAccessor fixedDefaultTimeZone(final LocalDateTime dateTime)
    {
        // The system zone is read on each call. A time that falls in a DST gap is moved later by
        // the length of the gap, and a time in an overlap takes the earlier offset.
        final Instant instant = dateTime.atZone(ZoneId.systemDefault()).toInstant();
        return fixedDefaultTimeZone(instant);
    }

    /**
     * Создать сервис времени для системы.
     *
     * @param zone - идентификатор активной временной зоны
     * @return timeService
     */
    public static IMutableTimeAccessor system(final ZoneId zone)
    {
        return new MutableTimeAccessor(Clock.system(zone));
    }

    private TimeService()
    {

    }
}
