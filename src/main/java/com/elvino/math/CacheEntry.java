/*
 * Holds one disk cache key's bookkeeping: a dirty flag, the current editor, and one length slot
 * per cache value. It also builds each value's committed and temporary file paths inside the cache
 * directory.
 */
package com.elvino.math;

import java.io.File;

public final class CacheEntry {
    public boolean dirty;
    public CacheEditor editor;
    public final DiskCache cache;
    public final String key;
    public final long[] lengths;

    public CacheEntry(DiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // The array is sized from the cache's valueCount when the entry is built, so index i
        // ranges from 0 to valueCount - 1.
        this.lengths = new long[cache.valueCount];
    }

    public final File getCleanFile(int i) {
        return new File(this.cache.directory, this.key + "." + i);
    }

    public final File getDirtyFile(int i) {
        return new File(this.cache.directory, this.key + "." + i + ".tmp");
    }

    /**
     * Puts a space before each length, so lengths {3, 10} give " 3 10", and an empty array gives
     * "".
     */
    public final String getLengthsString() {
        StringBuilder sb = new StringBuilder();
        for (long length : this.lengths) {
            sb.append(' ').append(length);
        }
        return sb.toString();
    }
}
