/*
 * Wraps another stream and limits what read, skip and available report, using a single remaining
 * counter. In mode 0, Integer.MIN_VALUE means no limit: mark() sets the counter and reset() clears
 * it, so only reads between the two are bounded. In mode 1 the counter starts at the constructor's
 * limit and only counts down. clampToRemaining trims a mode-0 request to the budget, and
 * consumeRemaining then charges the bytes actually moved.
 */
package com.elvino.math;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

// Mode 0 enforces the limit given to mark(); mode 1 caps reads at a fixed number of bytes.
public final class LengthLimitedInputStream extends FilterInputStream {
    public final int mode;
    /**
     * Bytes still allowed; in mode 0, Integer.MIN_VALUE is the "no limit" sentinel.
     */
    public int remaining;

    public LengthLimitedInputStream(PooledInputStream pooledInputStream) {
        super(pooledInputStream);
        this.mode = 0;
        this.remaining = Integer.MIN_VALUE;
    }

    private synchronized void markLimit(int h) {
        super.mark(h);
        // Reads after the mark are capped at h bytes, the same read-ahead the mark was given.
        this.remaining = h;
    }

    private synchronized void resetLimit() throws IOException {
        super.reset();
        this.remaining = Integer.MIN_VALUE;
    }

    @Override
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                int i = this.remaining;
                // Example: remaining 10 and 50 bytes available underneath gives 10.
                return i == Integer.MIN_VALUE ? super.available() : Math.min(i, super.available());
            default:
                return Math.min(super.available(), this.remaining);
        }
    }

    public final long clampToRemaining(long j) {
        int i = this.remaining;
        // A spent budget is reported as -1, which callers treat as end of stream.
        if (i == 0) {
            return -1L;
        }
        if (i == Integer.MIN_VALUE || j <= i) {
            return j;
        }
        // Example: remaining 5 with a request of 8 returns 5.
        return i;
    }

    public final void consumeRemaining(long j) {
        int i = this.remaining;
        if (i != Integer.MIN_VALUE) {
            // -1 from the underlying stream means end of stream, so nothing is charged.
            if (j != -1) {
                this.remaining = (int) (i - j);
            }
        }
    }

    @Override
    public final synchronized void mark(int h) {
        switch (this.mode) {
            case 0:
                markLimit(h);
                return;
            default:
                super.mark(h);
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                int i = -1;
                if (clampToRemaining(1L) != -1) {
                    int read = super.read();
                    consumeRemaining(1L);
                    i = read;
                }
                return i;
            default:
                int read2 = -1;
                // Once remaining reaches 0, -1 is returned without touching the wrapped stream;
                // the counter drops only when a byte arrives.
                if (this.remaining > 0 && (read2 = super.read()) >= 0) {
                    this.remaining--;
                }
                return read2;
        }
    }

    @Override
    public final synchronized void reset() throws IOException {
        switch (this.mode) {
            case 0:
                resetLimit();
                return;
            default:
                super.reset();
                return;
        }
    }

    @Override
    public final long skip(long j) throws IOException {
        switch (this.mode) {
            case 0:
                long j2 = 0;
                long clampToRemaining = clampToRemaining(j);
                if (clampToRemaining != -1) {
                    j2 = super.skip(clampToRemaining);
                    consumeRemaining(j2);
                }
                return j2;
            default:
                long skip = super.skip(Math.min(j, this.remaining));
                if (skip >= 0) {
                    this.remaining = (int) (this.remaining - skip);
                }
                return skip;
        }
    }

    public LengthLimitedInputStream(ByteArrayInputStream stream, int limit) {
        super(stream);
        this.mode = 1;
        this.remaining = limit;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        switch (this.mode) {
            case 0:
                int i3 = -1;
                // When the budget is spent, -1 is returned before any read happens.
                int clampToRemaining = (int) clampToRemaining(i2);
                if (clampToRemaining != -1) {
                    int read = super.read(bArr, i, clampToRemaining);
                    consumeRemaining(read);
                    i3 = read;
                }
                return i3;
            default:
                int read2 = -1;
                if (this.remaining > 0) {
                    // Example: remaining 3 with a 10-byte request reads at most 3 bytes.
                    read2 = super.read(bArr, i, Math.min(i2, this.remaining));
                    if (read2 >= 0) {
                        this.remaining -= read2;
                    }
                }
                return read2;
        }
    }
}
