/*
 * Helpers that move bytes between files, streams and ByteBuffers. mapFile maps a whole file
 * read-only, readToDirectBuffer drains a stream into a direct buffer, and writeBufferToFile writes
 * a buffer's contents into a file. Stream reads borrow a 16 KB chunk array from bufferCache and
 * return it afterwards, so repeated calls can reuse one array.
 */
package com.elvino.math;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ByteBufferIo {

    /**
     * Holds at most one spare chunk. getAndSet(null) hands it to a single caller, so two
     * concurrent reads never get the same array; a caller that finds the slot empty allocates its
     * own.
     */
    public static final AtomicReference bufferCache = new AtomicReference<>();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            long length = file.length();
            // FileChannel.map cannot map more than Integer.MAX_VALUE bytes.
            if (length > Integer.MAX_VALUE) {
                throw new IOException("File too large to map into memory");
            }
            // Empty files are rejected instead of producing an empty mapping.
            if (length == 0L) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            fileChannel = randomAccessFile.getChannel();
            // load() asks for the pages to be brought into memory. The mapping stays usable after
            // the channel and file are closed below.
            MappedByteBuffer mappedByteBuffer = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
            try {
                fileChannel.close();
            } catch (IOException ignored) {
            }
            try {
                randomAccessFile.close();
            } catch (IOException ignored) {
            }
            return mappedByteBuffer;
        } catch (Throwable throwable) {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
            throw throwable;
        }
    }

    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] chunk = (byte[]) bufferCache.getAndSet(null);
        if (chunk == null) {
            chunk = new byte[16384];
        }
        while (true) {
            int read;
            // Reads until end of stream; a read that returns 0 bytes appends nothing and the loop
            // continues.
            if ((read = inputStream.read(chunk)) < 0) {
                break;
            }
            byteArrayOutputStream.write(chunk, 0, read);
        }
        // Puts the chunk back for the next caller. If a read threw, the chunk is not returned, and
        // the next call allocates a fresh one.
        bufferCache.set(chunk);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        // put leaves the position at the end. Rewinding lets the caller read from byte 0 up to the
        // limit, which equals the data length.
        return rewind(ByteBuffer.allocateDirect(bytes.length).put(bytes));
    }

    public static ByteBuffer rewind(ByteBuffer byteBuffer) {
        return (ByteBuffer) ((Buffer) byteBuffer).position(0);
    }

    public static void writeBufferToFile(ByteBuffer byteBuffer, File file) throws IOException {
        ((Buffer) byteBuffer).position(0);
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "rw");
            fileChannel = randomAccessFile.getChannel();
            fileChannel.write(byteBuffer);
            // Flushes the file content to storage without requiring a metadata update.
            fileChannel.force(false);
            fileChannel.close();
            randomAccessFile.close();
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
