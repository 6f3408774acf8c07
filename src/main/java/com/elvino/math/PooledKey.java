/*
 * Mutable key made of data plus a start and an end index, reused through a shared pool. obtain
 * takes a pooled instance under the pool's lock, or makes a new one, and resets it.
 */
package com.elvino.math;

import java.util.ArrayDeque;

public final class PooledKey {
    public static final ArrayDeque POOL;
    public Object data;
    public int start;
    public int end;

    static {
        char[] hexDigits = HashUtils.HEX_DIGITS;
        POOL = new ArrayDeque(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof PooledKey) {
            PooledKey pooledKey = (PooledKey) other;
            // data must be non-null here and in hashCode, because both call methods on it.
            if (this.end == pooledKey.end && this.start == pooledKey.start && this.data.equals(pooledKey.data)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, start 2 and end 3 give (2*31+3)*31 = 2015, which is added to the data hash.
        return this.data.hashCode() + ((((this.start * 31) + this.end) * 31));
    }

    public static PooledKey obtain(Object value) {
        PooledKey pooledKey;
        ArrayDeque pool = POOL;
        synchronized (pool) {
            pooledKey = (PooledKey) pool.poll();
        }
        if (pooledKey == null) {
            pooledKey = new PooledKey();
        }
        pooledKey.data = value;
        // Clears indexes left from earlier use, so every obtained key starts at 0 and 0.
        pooledKey.end = 0;
        pooledKey.start = 0;
        return pooledKey;
    }
}
