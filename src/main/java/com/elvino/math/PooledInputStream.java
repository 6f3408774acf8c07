/*
 * Wraps another InputStream, forwarding every call to it while remembering the last IOException
 * thrown by a read or skip. Instances are recycled through the shared static POOL. release clears
 * the wrapped stream and the stored exception and offers the wrapper back, so stream must be set
 * again before the next use.
 */
package com.elvino.math;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    public static final ArrayDeque POOL;
    public InputStream stream;
    /**
     * Set just before the exception is rethrown whenever read or skip fails, so the failure can
     * still be inspected after the throw has been caught; available, mark, reset and close do not
     * record theirs.
     */
    public IOException exception;

    @Override
    public final int available() throws IOException {
        int available = this.stream.available();
        return available;
    }

    @Override
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override
    public final void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    @Override
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            int read = this.stream.read();
            return read;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    public final void release() {
        this.exception = null;
        this.stream = null;
        ArrayDeque pool = POOL;
        // POOL is shared by all instances, so each offer synchronizes on it.
        synchronized (pool) {
            pool.offer(this);
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            long skip = this.stream.skip(byteCount);
            return skip;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    static {
        char[] cArr = BitmapUtils.HEX_DIGITS;
        POOL = new ArrayDeque(0);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            int read = this.stream.read(buffer);
            return read;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            int read = this.stream.read(buffer, byteOffset, byteCount);
            return read;
        } catch (IOException e) {
            this.exception = e;
            throw e;
        }
    }
}
