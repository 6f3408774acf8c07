/*
 * Pairs an executor with a key. Equality and hashing use only the key, so two bindings with the
 * same key are equal whatever their executors, and a hash set keeps just one binding per key.
 */
package com.elvino.math;

import java.util.concurrent.Executor;

public final class ExecutorBinding {
    public final ExecutorKey key;
    public final Executor executor;
    public ExecutorBinding(ExecutorKey executorKey, Executor executor) {
        this.key = executorKey;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ExecutorBinding) {
            ExecutorBinding executorBinding = (ExecutorBinding) obj;
            // A null key makes both equals and hashCode throw NullPointerException.
            return this.key.equals(executorBinding.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
