/*
 * Context key that wraps a ThreadLocal. Equality and hashing go through the wrapped ThreadLocal.
 */
package com.elvino.math;

public final class ThreadLocalKey implements ContextKey {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        super();

        this.threadLocal = threadLocal;
    }

    @Override
    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ")";
    }

    @Override
    public final int hashCode() {
        // ThreadLocal keeps Object's identity equality and hashCode, so two keys match only when
        // they wrap the same ThreadLocal instance.
        return this.threadLocal.hashCode();
    }

    @Override
    public final boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (!(p instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey other = (ThreadLocalKey) p;
        // Keys compare equal exactly when their ThreadLocals are equal, which is consistent with
        // hashCode.
        if (!RuntimeChecks.areEqual(this.threadLocal, other.threadLocal)) {
            return false;
        }
        return true;
    }
}
