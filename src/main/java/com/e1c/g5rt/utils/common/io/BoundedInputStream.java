package com.e1c.g5rt.utils.common.io;

import com.e1c.annotations.Nullable;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.io.IOException;
import java.io.InputStream;

/**
 * Wrap an existing {@link InputStream} and limit the count of bytes which can be
 * read from the stream to a given value. The skipToEnd method can be used
 * to position wrapped stream to the end of the bounded region.
 * <p><br><i>Works in two modes: as a <b>Window</b> or as a <b>Stream</b>.</i>
 * <ol>
 * <li><i>As <b>Window</b> mode means</i> that underlaying stream
 * will not closed by this stream (see {@link #createAsWindow(InputStream, long)}).
 * <li><i>As <b>Stream</b> mode means</i> that underlaying stream will be closed as regular
 * stream, when close is called. This mode is default for constructor.
 * </ol>
 */
public final class BoundedInputStream extends InputStream
{

    /**
     * Underlaying stream.
     */
    private final InputStream sourceStream;
    /**
     * Number of readed bytes.
     */
    private long count;
    /**
     * Maximum count of bytes up to which stream will be readed, when count will be equal by maxCount next call of any read method return -1.
     */
    private final long maxCount;
    /**
     * If true, means that stream will be work as 'Window' - notice it in Description.
     */
    private final boolean windowMode;

    /**
     * Class constructor; the underlying stream will be closed on stream closing.
     *
     * @param sourceStream underlying stream should not be null
     * @param maxCount count of bytes to read, after this count read will be end.
     */
    public BoundedInputStream(InputStream sourceStream, long maxCount)
    {
        this(sourceStream, maxCount, false);
    }

    //<editor-fold desc="private constructor">
    private BoundedInputStream(InputStream sourceStream, long maxCount, boolean useWindowMode)
    {
        this.count = 0;
        G5Preconditions.checkArgumentNotNull(sourceStream, "Source stream should not be null.");
        this.sourceStream = sourceStream;
        this.maxCount = maxCount;
        this.windowMode = useWindowMode;
    }
    
    /**
    * Instantiate windowed stream - underlaying stream will not be closed on stream closing.
    * @param sourceStream         Stream to be windowed.
    * @param maxReadSize    Max bytes count stream will allow to read.
    */
    public static BoundedInputStream createAsWindow(final InputStream sourceStream, final long maxReadSize)
    {
        return new BoundedInputStream(sourceStream, maxReadSize, true);   
    }
    
    /**
    * Instantiate owning stream - underlaying stream will be closed on stream closing.
    * @param sourceStream         Stream to be bounded.
    * @param maxReadSize    Max bytes count stream will allow to read.
    */
    public static BoundedInputStream createAsOwn(InputStream sourceStream, long maxReadSize)
    {
        return new BoundedInputStream(sourceStream, maxReadSize, false);
    }
    //</editor-fold>

    @Override
    public int read() throws IOException
    {
        int val = -1;
        // Once maxCount bytes have been delivered, every read reports end of stream without
        // touching the source.
        if(count >= maxCount)
        {
            return val;
        }
        val = sourceStream.read();
        if(val != -1)
        {
            // Only delivered bytes are counted; end of stream leaves count unchanged.
            count++;
        }
        return val;
    }

    @Override
    public int read(@Nullable byte[] b) throws IOException
    {
        if(b == null)
        {
            throw new NullPointerException();
        }
        int r = -1;
        if(count >= maxCount)
        {
            return r;
        }
        int length = b.length;
        // Shrinks the request to what is left of the limit. The cast can't overflow because the
        // remainder is below an int length here. With maxCount 10, count 7 and an 8-byte buffer,
        // at most 3 bytes are read.
        if(maxCount - count < length)
        {
            length = (int) (maxCount - count);
        }

        r = sourceStream.read(b, 0, length);
        if(r != -1)
        {
            count += r;
        }
        return r;
    }

    @Override
    public int read(@Nullable byte[] b, int off, int len) throws IOException
    {
        if(b == null)
        {
            throw new NullPointerException();
        }

        if(off < 0)
        {
            throw new IndexOutOfBoundsException();
        }

        if(len < 0)
        {
            throw new IndexOutOfBoundsException();
        }

        if(len > b.length - off)
        {
            throw new IndexOutOfBoundsException();
        }

        int r = -1;
        if(count >= maxCount)
        {
            return r;
        }

        // Same clipping as above: with maxCount 100, count 90 and len 50, only 10 bytes are
        // requested from the source.
        if(len > maxCount - count)
        {
            len = (int) (maxCount - count);
        }
        r = sourceStream.read(b, off, len);
        if(r != -1)
        {
            count += r;
        }
        return r;
    }

    @Override
    public void close() throws IOException
    {
        closeInternal();
    }

    @Override
    public long skip(long n) throws IOException
    {
        if(n < 0)
        {
            throw new IOException(String.format("Skip only forward, so n must be >= 0, but n=%d", n));
        }
        // Skipping past the limit is an error rather than being clamped. An n equal to the
        // remaining bytes is allowed.
        if(n > maxCount - count)
        {
            throw new IOException(String.format("Skip count %d violates borders. Now we have %d possible bytes to skip", n, maxCount - count));
        }
        long toSkip = n;
        long skipped = 0;
        // The source may skip fewer bytes than asked, so this loops until done or until the source
        // skips nothing.
        while(toSkip > 0)
        {
            skipped = sourceStream.skip(toSkip);
            if(skipped == 0)
            {
                break;
            }
            toSkip -= skipped;
        }

        // count grows only by what was actually skipped, so a source that stops early makes this
        // return less than n.
        skipped = n - toSkip;
        count += skipped;
        return skipped;
    }

    /**
     * Skip to the end.
     *
     * @throws java.io.IOException exception
     */
    public void skipToEnd() throws IOException
    {
        // With nothing left to read, this skips zero bytes and returns without error.
        skip(this.maxCount - this.count);
    }

    private void closeInternal() throws IOException
    {
        // In window mode the source stays open for the caller, who owns it.
        if (!windowMode)
        {
            this.sourceStream.close();
        }
    }
}
