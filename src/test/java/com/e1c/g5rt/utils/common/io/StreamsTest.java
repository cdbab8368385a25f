/*
 * Tests for stream helpers: copying with and without a byte limit, reading text with
 * byte-order-mark handling, and bounded streams that cap reads and skips and either close or leave
 * their source open. Files go in a JUnit temporary directory.
 */
package com.e1c.g5rt.utils.common.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Random;

class StreamsTest
{
    @TempDir
    Path dir;

    @Test
    void copyAllAndCounted() throws IOException
    {
        byte[] data = new byte[20_000];
        // Seeding the Random with 1 makes the 20,000 bytes the same on every run.
        new Random(1).nextBytes(data);
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        assertEquals(20_000, IOUtils.copy(new ByteArrayInputStream(data), all));
        assertArrayEquals(data, all.toByteArray());
        ByteArrayOutputStream part = new ByteArrayOutputStream();
        assertEquals(10_000, IOUtils.copy(new ByteArrayInputStream(data), part, 10_000));
        assertArrayEquals(Arrays.copyOf(data, 10_000), part.toByteArray());
        // A limit above the data length copies just the 20,000 bytes there are and reports that
        // count; a zero limit copies nothing.
        assertEquals(20_000, IOUtils.copy(new ByteArrayInputStream(data), new ByteArrayOutputStream(), 30_000));
        assertEquals(0, IOUtils.copy(new ByteArrayInputStream(data), new ByteArrayOutputStream(), 0));
    }

    @Test
    void readAsStringDropsOnlyAUtf8ByteOrderMark() throws IOException
    {
        assertEquals("héllo", IOUtils.readAsString(IOUtils.toInputStream("héllo")));
        // writeString stores UTF-8, so the file starts with the UTF-8 byte-order mark, which the
        // default read drops.
        Path file = Files.writeString(dir.resolve("a.txt"), "\uFEFFтекст");
        assertEquals("текст", IOUtils.readAsString(file));
        assertEquals("текст", IOUtils.readAsString(file.toUri().toURL()));
        // With an explicit charset name the mark is kept as a character.
        assertEquals("\uFEFFтекст", IOUtils.readAsString(Files.newInputStream(file), "UTF8"));
        // Inputs shorter than a byte-order mark, and empty ones, must come through intact.
        assertEquals("ab", IOUtils.readAsString(IOUtils.toInputStream("ab")));
        assertEquals("", IOUtils.readAsString(IOUtils.toInputStream("")));
        // A missing file surfaces as UncheckedIOException, not a checked IOException.
        assertThrows(UncheckedIOException.class, () -> IOUtils.readAsString(dir.resolve("missing")));
    }

    @Test
    void boundedStreamStopsAtTheLimit() throws IOException
    {
        // Limit 4 over six bytes: one byte read, then read(buf) gives 3 though buf holds 8, then
        // end of stream.
        InputStream bounded = IOUtils.createBoundedStream(IOUtils.toInputStream("abcdef"), 4);
        assertEquals('a', bounded.read());
        byte[] buf = new byte[8];
        assertEquals(3, bounded.read(buf));
        assertEquals("bcd", new String(buf, 0, 3, StandardCharsets.US_ASCII));
        assertEquals(-1, bounded.read(buf, 0, 8));
        assertEquals(-1, bounded.read());
        // A negative limit is rejected.
        assertThrows(IllegalArgumentException.class, () -> IOUtils.createBoundedStream(IOUtils.toInputStream(""), -1));
    }

    @Test
    void boundedStreamSkipsWithinTheLimitAndClosesByMode() throws IOException
    {
        Source source = new Source();
        // Window of 6 bytes: skip 2 and read '2' use 3, so skipping 4 overshoots the remaining 3
        // and throws, as does a negative skip.
        BoundedInputStream window = BoundedInputStream.createAsWindow(source, 6);
        assertEquals(2, window.skip(2));
        assertEquals('2', window.read());
        assertThrows(IOException.class, () -> window.skip(4));
        assertThrows(IOException.class, () -> window.skip(-1));
        window.skipToEnd();
        assertEquals(-1, window.read());
        // Closing a window leaves the source open, and the source resumes at '6', right after the
        // window's six bytes.
        window.close();
        assertFalse(source.closed);
        assertEquals('6', source.read());
        // A stream from createBoundedStream closes its source on close.
        IOUtils.createBoundedStream(source, 1).close();
        assertTrue(source.closed);
    }

    /**
     * Records close() without discarding data, so reads still work afterwards.
     */
    private static final class Source extends ByteArrayInputStream
    {
        boolean closed;

        Source()
        {
            super("0123456789".getBytes(StandardCharsets.US_ASCII));
        }

        @Override
        public void close()
        {
            closed = true;
        }
    }
}
