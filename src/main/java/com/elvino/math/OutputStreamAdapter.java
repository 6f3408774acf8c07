/*
 * Adapts four kinds of byte sink to java.io.OutputStream, choosing the behaviour by kind in each
 * method. ByteBuffer writes throw EOFException when space runs out. FileOutputStream calls pass
 * straight through, except close, which leaves the file open. BufferSink writes go to the buffer.
 * RealSink writes fill its buffer, emit complete segments and throw once the sink is closed.
 */
package com.elvino.math;

import java.io.EOFException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class OutputStreamAdapter extends OutputStream {
    // 0: ByteBuffer, 1: FileOutputStream, 2: BufferSink, 3: RealSink
    public final int kind;
    public final Object sink;

    /**
     * Any kind may be passed with a ByteSink, so the caller must pair the kind with a sink of the
     * matching type.
     */
    public OutputStreamAdapter(ByteSink byteSink, int kind) {
        this.kind = kind;
        this.sink = byteSink;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        int i = this.kind;
        if (i == 3) {
            ((RealSink) this.sink).close();
        } else if (i != 1 && i != 2) {
            super.close();
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public final void flush() throws IOException {
        int i = this.kind;
        if (i == 1) {
            ((FileOutputStream) this.sink).flush();
        } else if (i == 2 || i != 3) {
            super.flush();
        } else {
            RealSink realSink2 = (RealSink) this.sink;
            // Flushing a closed RealSink does nothing and does not throw.
            if (!realSink2.closed) {
                realSink2.flush();
            }
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        int i = this.kind;
        if (i == 2) {
            return ((BufferSink) this.sink) + ".outputStream()";
        } else if (i != 3) {
            return super.toString();
        } else {
            return ((RealSink) this.sink) + ".outputStream()";
        }
    }

    @Override // java.io.OutputStream
    public final void write(int i) throws IOException {
        int i2 = this.kind;
        if (i2 == 0) {
            ByteBuffer byteBuffer = (ByteBuffer) this.sink;
            // A full buffer throws EOFException instead of letting ByteBuffer throw
            // BufferOverflowException.
            if (byteBuffer.hasRemaining()) {
                byteBuffer.put((byte) i);
                return;
            }
            throw new EOFException("Output ByteBuffer has no bytes remaining.");
        } else if (i2 == 1) {
            ((FileOutputStream) this.sink).write(i);
        } else if (i2 != 2) {
            RealSink realSink2 = (RealSink) this.sink;
            if (!realSink2.closed) {
                realSink2.buffer.writeByte((byte) i);
                realSink2.emitCompleteSegments();
                return;
            }
            throw new IOException("closed");
        } else {
            ((BufferSink) this.sink).writeByte(i);
        }
    }

    public OutputStreamAdapter(FileOutputStream fileOutputStream) {
        this.kind = 1;
        this.sink = fileOutputStream;
    }

    public OutputStreamAdapter(ByteBuffer byteBuffer) {
        this.kind = 0;
        this.sink = byteBuffer;
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr) throws IOException {
        int i = this.kind;
        // Every kind except the file kind falls back to OutputStream.write, which calls the
        // three-argument write with offset 0 and the full length.
        if (i != 1) {
            super.write(bArr);
            return;
        }
        Intrinsics.checkNotNullParameter(bArr, "b");
        ((FileOutputStream) this.sink).write(bArr);
    }

    @Override // java.io.OutputStream
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        int i3 = this.kind;
        if (i3 == 0) {
            bArr.getClass();
            // The check i + i2 < 0 catches int overflow; for example, offset 10 and length
            // Integer.MAX_VALUE wrap to a negative sum.
            if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
                throw new IndexOutOfBoundsException();
            } else if (i2 != 0) {
                ByteBuffer byteBuffer = (ByteBuffer) this.sink;
                // A write larger than the remaining space throws without writing any of it.
                if (byteBuffer.remaining() >= i2) {
                    byteBuffer.put(bArr, i, i2);
                } else {
                    throw new EOFException("Output ByteBuffer has insufficient bytes remaining.");
                }
            }
        } else if (i3 == 1) {
            Intrinsics.checkNotNullParameter(bArr, "bytes");
            ((FileOutputStream) this.sink).write(bArr, i, i2);
        } else if (i3 != 2) {
            Intrinsics.checkNotNullParameter(bArr, "data");
            RealSink realSink2 = (RealSink) this.sink;
            if (!realSink2.closed) {
                // The sink methods take the offset first, then the array, then the count.
                realSink2.buffer.write(i, bArr, i2);
                realSink2.emitCompleteSegments();
                return;
            }
            throw new IOException("closed");
        } else {
            Intrinsics.checkNotNullParameter(bArr, "data");
            ((BufferSink) this.sink).write(i, bArr, i2);
        }
    }
}
