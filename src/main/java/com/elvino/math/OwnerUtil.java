/*
 * Holds a NO_OWNER sentinel and creates MutexLock instances constructed with false.
 */
package com.elvino.math;

public abstract class OwnerUtil {

    public static final ThreadContextSentinel NO_OWNER = new ThreadContextSentinel("NO_OWNER", 5);

    public static MutexLock createLock() {
        return new MutexLock(false);
    }
}
