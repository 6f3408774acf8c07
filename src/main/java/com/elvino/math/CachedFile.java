/*
 * Immutable record of a name, a long timestamp, a tag string and a java.io.File, with equality and
 * hashing based on all four values. equals and hashCode agree with each other. In both, a null
 * field matches only another null and adds 0 to the hash, and the timestamp is folded the way
 * Long.hashCode folds a long.
 */
package com.elvino.math;

import java.io.File;

public final class CachedFile {
    public final String name;
    public final long timestamp;
    public final String tag;
    public final File file;

    public CachedFile(String name, long timestamp, String tag, File file) {
        this.name = name;
        this.timestamp = timestamp;
        this.tag = tag;
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        // result starts true, so when both files are null the file check leaves it unchanged and
        // the method reports equality.
        boolean result = true;
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            // Compares the exact runtime class rather than using instanceof, so only another
            // CachedFile can be equal.
            if (CachedFile.class == otherClass) {
                CachedFile cachedFile = (CachedFile) other;
                if (this.timestamp != cachedFile.timestamp) {
                    return false;
                }
                String otherName = cachedFile.name;
                String name = this.name;
                if (name != null ? !name.equals(otherName) : otherName != null) {
                    return false;
                }
                String otherTag = cachedFile.tag;
                String tag = this.tag;
                if (tag != null ? !tag.equals(otherTag) : otherTag != null) {
                    return false;
                }
                File otherFile = cachedFile.file;
                File file = this.file;
                if (file != null) {
                    result = file.equals(otherFile);
                } else if (otherFile != null) {
                    result = false;
                }
                return result;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String name = this.name;
        // Chains the fields with the multiplier 31 in the order name, timestamp, tag, file. The
        // timestamp is folded by XORing its upper 32 bits into its lower ones: 0x1_0000_0002 folds
        // to 3.
        int hash = (name != null ? name.hashCode() : 0) * 31;
        long timestamp = this.timestamp;
        String tag = this.tag;
        int combined = ((hash + (int) (timestamp ^ timestamp >>> 32)) * 31 + (tag != null ? tag.hashCode() : 0)) * 31;
        File file = this.file;
        return combined + (file != null ? file.hashCode() : 0);
    }
}
