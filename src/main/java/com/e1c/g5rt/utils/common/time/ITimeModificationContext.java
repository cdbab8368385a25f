package com.e1c.g5rt.utils.common.time;

/**
 * Контекст изменения времени: пока он открыт, {@link IMutableTimeAccessor#now()} даёт изменённое
 * время. Используется в try-with-resources; закрытие возвращает прежний источник времени.
 */
public interface ITimeModificationContext
    extends AutoCloseable
{
    @Override
    void close();
}
