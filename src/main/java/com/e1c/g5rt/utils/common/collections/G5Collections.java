package com.e1c.g5rt.utils.common.collections;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.Function;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.Predicate;
import com.e1c.g5rt.utils.common.internal.collections.ConcatenatedUnmodifiableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Объединяет статические методы, фабрики, утилиты для работы с коллекциями.
 *
 */
public final class G5Collections
{
    /**
     * Проверяет, что коллекция либо {@code null} либо пустая.
     *
     * @param collection Коллекция.
     * @return {@code true} в случае, если коллекция либо {@code null}, либо пустая, в других случаях - {@code false}
     */
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection)
    {
        // A null collection counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    /**
     * Проверяет, что коллекция либо {@code null} либо пустая.
     *
     * @param collection Коллекция.
     * @return {@code true} в случае, если коллекция либо {@code null}, либо пустая, в других случаях - {@code false}
     */
    public static <T> boolean isNullOrEmpty(@Nullable T[] collection)
    {
        return collection == null || collection.length == 0;
    }

    /**
     * Проверяет, что коллекция либо {@code null} либо пустая.
     *
     * @param map Коллекция.
     * @return {@code true} в случае, если коллекция либо {@code null}, либо пустая, в других случаях - {@code false}
     */
    public static <K, V> boolean isNullOrEmpty(@Nullable Map<K, V> map)
    {
        return map == null || map.isEmpty();
    }

    /**
     * Проверяет, что коллекция не {@code null} и не пустая.
     *
     * @param collection Коллекция.
     * @return {@code true} в случае, если коллекция не {@code null} и содержит элементы, в других случаях - {@code
     * false}
     */
    public static <T> boolean isNotNullOrEmpty(@Nullable Collection<T> collection)
    {
        return !isNullOrEmpty(collection);
    }

    /**
     * Проверяет, что коллекция не {@code null} и не пустая.
     *
     * @param collection Коллекция.
     * @return {@code true} в случае, если коллекция не {@code null} и содержит элементы, в других случаях - {@code
     * false}
     */
    public static <K, V> boolean isNotNullOrEmpty(@Nullable Map<K, V> collection)
    {
        return !isNullOrEmpty(collection);
    }

    /**
     * Фильтрует переданную коллекцию на основании типа элемента коллекции.
     * <p>
     * Ищет и создает новый {@link Set}, объединяющий все элементы
     * коллекции {@code collection}
     * типа {@code filterType}.
     *
     * @param collection Исходная коллекция
     * @param filterType Тип элемента
     * @param <T> Тип фильтра элемента
     * @return {@link Set} коллекции, содержащей отфильтрованные элементы
     */
    public static <T> Set<T> setOfType(Collection<?> collection, Class<T> filterType)
    {
        // HashSet drops equal elements and does not keep source order; three equal strings give
        // one element.
        HashSet<T> result = new HashSet<>();
        filterType(collection, filterType, true, result);
        return result;
    }

    /**
     * Фильтрует переданную коллекцию на основании типа элемента коллекции.
     * <p>
     * Ищет элементы коллекции {@code collection}, <b>не</b> являющиеся экземплярами {@code filterType}.
     *
     * @param collection Исходная коллекция
     * @param filterType Тип элемента
     * @param <R> Тип возвращаемого списка.
     * @return Новый список, содержащее все элементы из {@code collection}, отличные от {@code filterType}.
     */
    public static <R, T> List<R> listNotOfType(Collection<R> collection, Class<T> filterType)
    {
        // ArrayList keeps source order and any duplicates among the elements that are not
        // filterType instances.
        List<R> result = new ArrayList<>();
        filterType(collection, filterType, false, result);
        return result;
    }

    /**
     * Создает не модифицируемую коллекцию на основании списка из двух передаваемых.
     * <p>
     * Коллекция будет создана ленивым образом, т.е. в данной реализации набор элементов не копируется и не
     * кэшируется.
     *
     * @param collection1 первая коллекция. Не может быть {@code null}
     * @param collection2 вторая коллекция. Не может быть {@code null}
     * @return Не модифицируемая коллекция, содержаяя общий набор элементов из двух переданных.
     */
    public static <T> Collection<T> concat(Collection<? extends T> collection1, Collection<? extends T> collection2)
    {
        return new ConcatenatedUnmodifiableCollection<>(collection1, collection2);
    }

    /**
     * Создает список, состоящий из результата преобразования соства элементов исходной коллекции, полученного
     * посредством вызова переданной фукнции для каждого элемента.
     *
     * @param source  исходная коллекция
     * @param mapper функция преобразования элементов {@link Function}
     * @param <S> тип исходной коллекции
     * @param <T> тип конечного списка после преобразования элементов
     * @return список с преобразованными элементами исходной коллекции.
     */
    public static <S, T> List<T> mapToList(Collection<? extends S> source, Function<S, T> mapper)
    {
        G5Preconditions.checkArgumentNotNull(source);
        // Presized to the source size, since exactly one output element is added per input
        // element. The result is a mutable ArrayList.
        ArrayList<T> list = new ArrayList<>(source.size());
        for (S s : source)
        {
            list.add(mapper.apply(s));
        }
        return list;
    }

    /**
     * Способ фильтрации переданной коллекции по типу элементов с возможностью включения/не включения элемента в набор.
     *
     * @param collection    Фильтруемая коекция
     * @param filterType        Тип элемента фильтра
     * @param include       Признак, что элементы, удовлетворяющие условию включаются/не включаются в набор
     * @param collectionToFill Целевая коллекция для всех подходящих под фильтр элементов
     * @param <T>           Тип фильтра
     * @param <R>           Тип целевой коллекции
     */
    private static <T, R> void filterType(Collection<?> collection,
        Class<T> filterType,
        boolean include,
        Collection<R> collectionToFill)
    {
        G5Preconditions.checkArgumentNotNull(filterType);
        G5Preconditions.checkArgumentNotNull(collection);
        for (Object el : collection)
        {
            // Subclasses of filterType count as instances too. With include true the matching
            // elements are kept; with include false the non-matching ones are. Each element must
            // be non-null, since its class is read.
            boolean doInclude = (include == filterType.isAssignableFrom(el.getClass()));
            if (doInclude)
            {
                // The cast is unchecked. setOfType relies on kept elements being filterType
                // instances; listNotOfType relies on them coming from a Collection<R>.
                @SuppressWarnings("unchecked")
                R r = (R)el;
                collectionToFill.add(r);
            }
        }
    }

    /**
     * Filter input collection in lazy manner. In case of only on element fits predicate - {@link Collections#singletonList(Object)} will be returned.
     * */
    public static <T> List<T> lazyResultFilter(Collection<? extends T> collection, Predicate<T> predicate)
    {
        // Empty and one-element inputs return without looping or allocating a builder.
        if (collection.isEmpty())
            return Collections.emptyList();
        if (collection.size() == 1)
        {
            T single = Iterables.getOnlyElement(collection);
            if (predicate.test(single))
                return Collections.singletonList(single);
            return Collections.emptyList();
        }

        // The builder is created only on the second match, so zero or one match never allocates
        // it. For [a, b, c] with a and c matching, a is held alone until c arrives, then both go
        // into the builder in source order.
        ImmutableList.Builder<T> builder = null;
        T firstElementFitsPredicate = null;
        for (T el : collection)
        {
            if (predicate.test(el))
            {
                if (firstElementFitsPredicate == null)
                {
                    firstElementFitsPredicate = el;
                }
                else
                {
                    if (builder == null)
                    {
                        builder = ImmutableList.builder();
                        builder.add(firstElementFitsPredicate);
                    }
                    builder.add(el);
                }
            }
        }
        // Two or more matches give an ImmutableList, one match gives a singleton list, and none
        // gives the shared empty list. All results are unmodifiable.
        if (builder != null)
            return builder.build();
        if (firstElementFitsPredicate != null)
            return Collections.singletonList(firstElementFitsPredicate);
        return Collections.emptyList();
    }

    /**
     * Return set over {@link Collections#singleton(Object)} value or empty set if null given.
     * */
    public static <T> Set<T> singleOrEmpty(@Nullable T single)
    {
        // Both results are immutable; callers can't add to them.
        if (single == null)
            return Collections.emptySet();
        return Collections.singleton(single);
    }

    /**
     * Return list with placed single value in it or empty list if null given.
     * */
    public static <T> List<T> singleOrEmptyList(@Nullable T item)
    {
        if (item == null)
            return Collections.emptyList();
        return Collections.singletonList(item);
    }

    // <editor-fold desc="Private stuff">
    private G5Collections()
    {

    }
    // </editor-fold>
}
