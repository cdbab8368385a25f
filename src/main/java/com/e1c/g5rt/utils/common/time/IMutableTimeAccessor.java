package com.e1c.g5rt.utils.common.time;

import org.threeten.bp.Duration;
import org.threeten.bp.Instant;

/**
 * Интерфейс изменяемого сервиса времени.
 */

public interface IMutableTimeAccessor
    extends ITimeService
{
    /**
     * Сдвинуть системное время источника времени.
     *
     * Метод позволяет изменить время, которое будет получено в результате вызова {@link #now()}.
     *
     * Действие производится через контекст изменения.
     *
     * @param offset - время на которое надо сдвинуть системное время (может быть отрицательным).
     * @return контекст изменения времени
     */
    ITimeModificationContext offset(Duration offset);

    /**
     * Установить системное время источника в указанное значение.
     *
     * Метод позволяет изменить время, которое будет получено в результате вызова {@link #now()}.
     *
     * Действие производится через контекст изменения.
     *
     * @param instant - точка времени.
     * @return контекст изменения времени
     */
    ITimeModificationContext fixed(Instant instant);
}
