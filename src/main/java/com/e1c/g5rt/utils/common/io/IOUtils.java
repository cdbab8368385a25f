package com.e1c.g5rt.utils.common.io;

import com.e1c.g5rt.utils.common.G5Preconditions;
import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Объединяет статические утилизты, относящиеся ко вводу-выводу.
 */
public final class IOUtils
{
    /**
     * Copy from first stream to second to the end.
     * @param from source stream
     * @param to output stream
     * @return count of bytes readed.
     * @throws java.io.IOException exception
     */
    public static long copy(InputStream from, OutputStream to) throws IOException
    {
        G5Preconditions.checkArgumentNotNull(from, "'From' should not be null.");
        G5Preconditions.checkArgumentNotNull(to, "'To' should not be null.");
        return ByteStreams.copy(from, to);
    }

    /**
     * Copy less or equal 'cnt' bytes from first stream to second.
     * @param from input stream
     * @param to output stream
     * @param cnt count of bytes
     * @return actual count of bytes readed.
     * @throws java.io.IOException exception
     */
    public static long copy(InputStream from, OutputStream to, long cnt) throws IOException
    {
        G5Preconditions.checkArgumentNotNull(from, "'From' should not be null.");
        G5Preconditions.checkArgumentNotNull(to, "'To' should not be null.");
        long bytes = 0;
        long left = cnt;
        byte[] buf = new byte[BUF_SIZE];
        while(true)
        {
            // Each pass asks for at most BUF_SIZE bytes and never more than remain. With cnt 20000
            // and full reads, the passes take 8096, 8096 and 3808 bytes.
            int toRead = (left > BUF_SIZE) ? BUF_SIZE : (int) left;
            int readed = from.read(buf, 0, toRead);
            // If the source ends early the copy stops, and the return value is then less than cnt.
            if(readed == -1)
            {
                break;
            }
            to.write(buf, 0, readed);
            bytes += readed;
            left -= readed;
            // With cnt 0 the first read asks for zero bytes, and the loop stops here after writing
            // nothing.
            if(0 == left)
            {
                break;
            }

        }
        return bytes;
    }

    /**
     * Wrap string as an input stream based on UTF-8 encoding. Repeated string to byte processing will be inited on
     * method call.
     * @param data data
     * @return input stream as {@link java.io.ByteArrayInputStream}
     */
    public static InputStream toInputStream(String data)
    {
        G5Preconditions.checkArgumentNotNull(data, "Input should not be null.");
        // Encodes the whole string at once; the returned stream reads from that byte array.
        return new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Read input stream as string. Default is UTF-8 encoding is used.
     * @param inputStream input stream
     * @return string data
     */
    public static String readAsString(InputStream inputStream)
    {
        return readAsString(inputStream, StandardCharsets.UTF_8.toString());
    }

    /**
     * Read url as string. Default is UTF-8 encoding is used.
     * @param url url to read
     * @return string data
     */
    public static String readAsString(URL url)
    {
        try(InputStream inputStream = url.openStream())
        {
            return readAsString(inputStream);
        }
        catch(IOException e)
        {
            // IOException is rethrown unchecked so these readers need no throws clause.
            // Try-with-resources has already closed the stream by the time the catch runs.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read file as string. Default is UTF-8 encoding is used.
     * @param path path to read
     * @return string data
     */
    public static String readAsString(Path path)
    {
        try(InputStream stream = Files.newInputStream(path))
        {
            return readAsString(stream);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read input stream as string as given encoding. Data will be read from the input stream to the end.
     * @param inputStream input stream
     * @param encoding encoding name
     * @return string data
     */
    public static String readAsString(InputStream inputStream, String encoding)
    {
        G5Preconditions.checkArgumentNotNull(inputStream, "Input stream should not be null.");
        G5Preconditions.checkArgumentNotNull(encoding);

        try
        {
            // Only the name UTF-8, in any letter case, strips a leading BOM. Other encodings and
            // other spellings of UTF-8 keep whatever bytes come first.
            if (encoding.compareToIgnoreCase("UTF-8") == 0)
            {
                inputStream = checkForUtf8BOMAndDiscardIfAny(inputStream);
            }
            // Reads to the end of the stream but does not close it; the caller still owns
            // inputStream.
            return CharStreams.toString(new InputStreamReader(inputStream, encoding));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Checks the pattern [EF BB BF] in order to discard it, according to UTF-8 format specification which allows
     * a byte order mark in an UTF-8 file.
     * @param inputStream stream to be checked.
     * @return non-closed BOM-less input stream (may be the same as for the inputStream) containing
     * all symbols from given stream.
     * @throws IOException in case of error.
     */
    public static InputStream checkForUtf8BOMAndDiscardIfAny(InputStream inputStream)
            throws IOException
    {
        // A pushback capacity of 3 matches the most bytes that are ever unread.
        PushbackInputStream pushbackInputStream = new PushbackInputStream(inputStream, 3);
        byte[] bom = new byte[3];
        // A single read may return fewer than 3 bytes, and -1 means the stream is empty, so there
        // is nothing to push back.
        int readCount = pushbackInputStream.read(bom);
        // Bytes are dropped only when all three positions equal the marker. Otherwise exactly
        // readCount bytes are pushed back, so a short read loses nothing.
        if (readCount != -1 && (bom[0] != (byte) 0xEF || bom[1] != (byte) 0xBB || bom[2] != (byte) 0xBF))
        {
            pushbackInputStream.unread(bom, 0, readCount);
        }
        return pushbackInputStream;
    }

    /**
     * Create bounded input stream; closing it closes the source stream.
     * @param source stream to bound.
     * @param count bounds
     * @return bounded input stream.
     */
    public static InputStream createBoundedStream(InputStream source, long count)
    {
        G5Preconditions.checkArgumentNotNull(source, "Source stream should not be null.");
        // Negative limits are rejected here. A count of zero gives a stream that is at its end
        // immediately.
        Preconditions.checkArgument(count >= 0, "Count should be greater or equal to zero.");
        // The public constructor uses stream mode, so closing the result also closes source.
        return new BoundedInputStream(source, count);
    }

    // <editor-fold desc="Private stuff">
    private static final int BUF_SIZE = 8096;

    private IOUtils()
    {

    }
    // </editor-fold>
}
