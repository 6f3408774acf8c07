/*
 * Keeps one cj2 per thread: getCurrent creates a tc0 for the calling thread on its first call and
 * returns that same object afterwards.
 */
package com.elvino.math;

public abstract class ThreadScope {
    public static final ThreadLocal<cj2> current = new ThreadLocal<>();

    public static cj2 getCurrent() {
        ThreadLocal<cj2> threadLocal = current;
        cj2 loop = threadLocal.get();
        if (loop == null) {
            loop = new tc0(Thread.currentThread());
            threadLocal.set(loop);
        }
        return loop;
    }
}
