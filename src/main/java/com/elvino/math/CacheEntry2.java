/*
 * Per-key entry for the given cache: for each index below cache.U it keeps a length, a clean file
 * and a dirty file, both in the directory cache.x, and getLengths renders the lengths as text.
 */
package com.elvino.math;

import java.io.File;

public final class CacheEntry2 {
    public final File[] cleanFiles;
    public final h52 cache;
    public hi4 currentEditor;
    public final File[] dirtyFiles;
    public final String key;
    public final long[] lengths;
    public boolean readable;
    public long sequenceNumber;

    public CacheEntry2(h52 cache, String str) {
        this.cache = cache;
        this.key = str;
        int i = cache.U;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        // length marks the end of "key." so setLength can strip each index and ".tmp" again; key
        // "a" at index 1 gives "a.1" and "a.1.tmp".
        int length = sb.length();
        for (int i2 = 0; i2 < cache.U; i2++) {
            sb.append(i2);
            String cleanName = sb.toString();
            File[] files = this.cleanFiles;
            File directory = cache.x;
            files[i2] = new File(directory, cleanName);
            sb.append(".tmp");
            String dirtyName = sb.toString();
            this.dirtyFiles[i2] = new File(directory, dirtyName);
            sb.setLength(length);
        }
    }

    public final String getLengths() {
        StringBuilder sb = new StringBuilder();
        // Each length is preceded by one space, so lengths {3, 10} give " 3 10".
        for (long length : this.lengths) {
            sb.append(' ');
            sb.append(length);
        }
        return sb.toString();
    }
}
