/*
 * Stores a fixed 24-byte header of two ints and two longs in a file and reads it back. write and
 * read use the same order, versionCode, entryCount, timestamp, size, which is also the
 * constructor's order, so read passes the four values straight in. Value equality over all four
 * fields lets a header read from disk be compared with one built in memory.
 */
package com.elvino.math;

import java.util.Objects;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileHeader {
    public final int entryCount;
    public final long size;
    public final long timestamp;
    public final int versionCode;

    public FileHeader(int versionCode, int entryCount, long timestamp, long size) {
        this.versionCode = versionCode;
        this.entryCount = entryCount;
        this.timestamp = timestamp;
        this.size = size;
    }

    /**
     * A file shorter than 24 bytes makes DataInputStream throw EOFException; bytes past the 24th
     * are ignored.
     */
    public static FileHeader read(File f) throws IOException {
        try (DataInputStream dataInputStream = new DataInputStream(new FileInputStream(f))) {
            return new FileHeader(dataInputStream.readInt(), dataInputStream.readInt(), dataInputStream.readLong(), dataInputStream.readLong());
        }
    }

    /**
     * The delete result is ignored; DataOutputStream writes the values big-endian, 4 + 4 + 8 + 8
     * bytes.
     */
    public final void write(File f) throws IOException {
        f.delete();
        try (DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(f))) {
            dataOutputStream.writeInt(this.versionCode);
            dataOutputStream.writeInt(this.entryCount);
            dataOutputStream.writeLong(this.timestamp);
            dataOutputStream.writeLong(this.size);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FileHeader)) {
            return false;
        }
        FileHeader fileHeader = (FileHeader) obj;
        return this.entryCount == fileHeader.entryCount && this.timestamp == fileHeader.timestamp && this.versionCode == fileHeader.versionCode && this.size == fileHeader.size;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal headers hash alike.
        return Objects.hash(Integer.valueOf(this.entryCount), Long.valueOf(this.timestamp), Integer.valueOf(this.versionCode), Long.valueOf(this.size));
    }
}
