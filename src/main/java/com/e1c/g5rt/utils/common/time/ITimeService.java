package com.e1c.g5rt.utils.common.time;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

/**
 * Интерфейс основного сервиса времени.
 */

public interface ITimeService
{
    /**
     * Получить точку времени текущего мгновения.
     *
     * Основной метод получения текущего времени.
     *
     * @return time
     */

    Instant now();

    /**
     * Получить текущее локальное время (машинное время временной зоны).
     *
     * @return localTime
     */
    LocalDateTime localNow();

    /**
     * Получить настроенную временную зону.
     *
     * @return timeZone
     */
    ZoneId timeZone();
}
