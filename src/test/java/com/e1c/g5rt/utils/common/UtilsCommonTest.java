/*
 * Unit tests for the common helpers: decimal arithmetic and normalization, UUID, URL and IDN
 * conversions, compatibility modes, exception unwrapping, argument checks, null helpers,
 * two-language terms and time-ordered UUIDs. Each test method stands alone and shares no state, so
 * they can run in any order.
 */
package com.e1c.g5rt.utils.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.e1c.g5rt.bytes.ByteString;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;

class UtilsCommonTest {
    @Test
    void decimals() {
        // Same instance for the int and long overloads, so small values are expected to come from
        // one shared cache.
        assertSame(BigDecimalUtil.valueOf(5), BigDecimalUtil.valueOf(5L));
        assertEquals(new BigDecimal(3001), BigDecimalUtil.valueOf(3001));
        // 1L << 32 is 4294967296, just past the int range, so the long path must keep the full
        // value.
        assertEquals(new BigDecimal(1L << 32), BigDecimalUtil.valueOf(1L << 32));
        assertEquals("1.5", BigDecimalUtil.normalize(new BigDecimal("1.500")).toString());
        // Trailing zeros go but the result stays in plain notation: "100", not the "1E+2" that a
        // bare stripTrailingZeros would print.
        assertEquals("100", BigDecimalUtil.normalize(new BigDecimal("100.0")).toString());
        // Any zero, whatever its scale, comes back as the BigDecimal.ZERO constant itself.
        assertSame(BigDecimal.ZERO, BigDecimalUtil.normalize(new BigDecimal("0.00")));
        assertEquals("2", BigDecimalUtil.round(new BigDecimal("1.5")).toString());
        // Rounding 1.5 to two places yields "1.5" rather than "1.50", so the rounded result is
        // normalized as well.
        assertEquals("1.5", BigDecimalUtil.round(new BigDecimal("1.5"), 2).toString());
        // intPart truncates toward zero (-1.7 gives -1), while floor goes down (-1.2 gives -2).
        assertEquals("-1", BigDecimalUtil.intPart(new BigDecimal("-1.7")).toString());
        assertEquals("-2", BigDecimalUtil.floor(new BigDecimal("-1.2")).toString());
        assertEquals("1", BigDecimalUtil.floor(new BigDecimal("1.7")).toString());
        assertTrue(BigDecimalUtil.less(BigDecimal.ONE, new BigDecimal("1.01")));
        // Comparison is by value, not scale: 1 and 1.00 are equal, so neither is greater.
        assertFalse(BigDecimalUtil.greater(BigDecimal.ONE, new BigDecimal("1.00")));
    }

    @Test
    void conversions() {
        UUID uuid = UUID.randomUUID();
        byte[] bytes = Converter.uuidToBytes(uuid);
        assertEquals(16, bytes.length);
        assertEquals(uuid, Converter.bytesToUUID(bytes));
        assertEquals(uuid, Converter.bytesToUUID(ByteString.wrap(bytes)));
        // Space becomes '+', '&' becomes %26 and the non-ASCII letter becomes its UTF-8 bytes,
        // each percent-escaped.
        assertEquals("a+b%26c%D1%8F", Converter.urlEncode("a b&cя"));
        assertEquals("a b&cя", Converter.urlDecode("a+b%26c%D1%8F"));
        // Each dot-separated label of the domain is converted on its own into its ASCII xn-- form.
        assertEquals("xn--e1afmkfd.xn--p1ai", Converter.idnEncode("пример.рф"));
        assertEquals("пример.рф", Converter.idnDecode("xn--e1afmkfd.xn--p1ai"));
    }

    @Test
    void compatibilityModes() {
        G5CompatibilityMode mode = G5CompatibilityMode.fromValue(2.0);
        assertSame(mode, G5CompatibilityMode.fromPresentation("2.0"));
        // 2.0 is expected to be the newest mode.
        assertSame(G5CompatibilityMode.LAST, mode);
        assertEquals("2.0", ((ISerializableEnum) mode).getSerializationName());
        assertTrue(mode.ge(mode) && mode.le(mode));
        assertFalse(mode.gt(mode) || mode.lt(mode));
        // Lookup by value needs an exact match and by presentation the exact text: 2.0000001 and
        // "2" both miss, and the OrNull variants give null where fromValue and fromPresentation
        // throw.
        assertNull(G5CompatibilityMode.fromValueOrNull(2.0000001));
        assertNull(G5CompatibilityMode.fromPresentationOrNull("2"));
        assertThrows(IllegalArgumentException.class, () -> G5CompatibilityMode.fromValue(3.0));
        assertThrows(IllegalArgumentException.class, () -> G5CompatibilityMode.fromPresentation("3.0"));
    }

    @Test
    void exceptions() {
        Exception root = new IOException("root");
        // The cause chain is walked through both wrappers down to the exception that has no cause.
        assertSame(root, G5Exceptions.getRootCause(new RuntimeException(new IllegalStateException(root))));
        assertSame(root, G5Exceptions.getRootCause(root));
        // The checked IOException comes out as the very same instance, unwrapped; the type
        // argument only lets the call compile as if it threw an unchecked exception.
        assertSame(root, assertThrows(IOException.class,
            () -> G5Exceptions.<RuntimeException>throwAsUnchecked(root)));
    }

    @Test
    void argumentChecks() {
        assertEquals("a", G5Preconditions.checkArgumentNotNull("a"));
        // A lone space passes the empty check, since it is non-empty; only the blank check at the
        // failing list rejects whitespace.
        G5Preconditions.checkIsNotNullOrEmpty(" ");
        G5Preconditions.checkIsNotNullOrBlank(" a ", "blank");
        G5Preconditions.checkIsNotNullOrEmpty(new char[] {'a'});
        G5Preconditions.checkIsNotNullOrEmpty(List.of(1));
        G5Preconditions.checkIsNotNullOrEmpty(new String[] {"a"});
        // The message template is filled in String.format style with the trailing arguments.
        assertEquals("name is empty", assertThrows(IllegalArgumentException.class,
            () -> G5Preconditions.checkIsNotNullOrEmpty("", "%s is empty", "name")).getMessage());
        // Every bad input, null included, must raise IllegalArgumentException, not
        // NullPointerException.
        for (Executable failing : List.<Executable>of(
                () -> G5Preconditions.checkArgumentNotNull(null, "null"),
                () -> G5Preconditions.checkArgumentsNotNull("a", null),
                () -> G5Preconditions.checkIsNotNullOrEmpty((String) null),
                () -> G5Preconditions.checkIsNotNullOrBlank(" \t", "blank"),
                () -> G5Preconditions.checkIsNotNullOrEmpty(new char[0]),
                () -> G5Preconditions.checkIsNotNullOrEmpty(List.of(), "empty"),
                () -> G5Preconditions.checkIsNotNullOrEmpty(new String[0]))) {
            assertThrows(IllegalArgumentException.class, failing);
        }
    }

    @Test
    void nullHelpers() {
        assertEquals("a", G5Utils.replaceNull(null, "a"));
        assertEquals("b", G5Utils.replaceNull("b", "a"));
        assertEquals("a", G5Utils.replaceNull(null, (G5Utils.IValueGetter<String>) () -> "a"));
        // The getter overload is lazy: fail() would end the test if the getter ran while the value
        // is non-null.
        assertEquals("b", G5Utils.replaceNull("b", (G5Utils.IValueGetter<String>) () -> fail("getter ran")));
        assertEquals(2, G5Utils.mapNotNull("ab", String::length));
        assertNull(G5Utils.mapNotNull((String) null, String::length));
        assertEquals(0, G5Utils.mapNotNullOrDefault((String) null, String::length, 0));
        // A mapper that returns null also falls back to the default, not just a null input.
        assertEquals("d", G5Utils.mapNotNullOrDefault("x", s -> null, "d"));
    }

    @Test
    void terms() {
        Term two = Term.term("Table", "Таблица");
        assertEquals("Table", two.inLang(LangAlias.English));
        assertEquals("Таблица", two.inLang(LangAlias.Russian));
        assertTrue(two.hasValue("Таблица") && two.hasValue("Table") && !two.isSingleLanguage());
        // term() caches, giving the same instance for the same pair, while termNoCache gives a new
        // one that is still equal.
        assertSame(two, Term.term("Table", "Таблица"));
        assertEquals(two, Term.termNoCache("Table", "Таблица"));
        // An empty Russian text falls back to the English one.
        assertEquals("Table", Term.term("Table", "").inLang(LangAlias.Russian));
        Term one = Term.term("A");
        assertTrue(one.isSingleLanguage() && one.ru().equals("A"));
        // A term with identical texts in both languages equals the single-language term; the two
        // reversed not-equal checks test that equality is symmetric.
        assertEquals(one, Term.term("A", "A"));
        assertNotEquals(one, Term.term("A", "B"));
        assertNotEquals(Term.term("A", "B"), one);
    }

    @Test
    void timeOrderedUuids() {
        UUID first = TimeOrderedUuidGenerator.generate();
        UUID second = TimeOrderedUuidGenerator.generate();
        assertEquals(6, first.version());
        assertNotEquals(first, second);
        // Version 6 puts the timestamp first in the high bits; the comparison is unsigned because
        // a set top bit would make a signed compare misorder them.
        assertTrue(Long.compareUnsigned(first.getMostSignificantBits(), second.getMostSignificantBits()) <= 0);
    }
}
