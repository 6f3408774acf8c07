/*
 * Creates each thread as a FontThread, passing it the runnable, the string fonts-androidx and the
 * priority value 10.
 */
package com.elvino.math;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public final String namePrefix;
    public final int priority;

    public FontThreadFactory() {
        this.namePrefix = "fonts-androidx";
        this.priority = 10;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new FontThread(runnable, this.namePrefix, this.priority);
    }
}
