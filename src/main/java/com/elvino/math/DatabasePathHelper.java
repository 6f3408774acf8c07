/*
 * Holds the suffixes of the SQLite side files kept beside a database file, plus a prefixed log
 * tag.
 */
package com.elvino.math;

public abstract class DatabasePathHelper {
    public static final String[] SIDECAR_SUFFIXES = {"-journal", "-shm", "-wal"};
    public static final String TAG;

    static {
        String tag = Logger2.tagWithPrefix("WrkDbPathHelper");
        Intrinsics.C(tag, "tagWithPrefix(\"WrkDbPathHelper\")");
        TAG = tag;
    }
}
