/*
 * Keeps an LRU cache within a size budget in one of two modes chosen by the constructor. Variant 0
 * (explicit maxSize) weighs each CachedResource by its own size and passes evicted resources to
 * the recycler of the ResourceEngine held in entry. Variant 1 (budget of 500, entry holding the
 * owner) counts every value as 1 and returns evicted PooledKey keys to the shared pool. trimMemory
 * shrinks the cache according to the memory-pressure level.
 */
package com.elvino.math;

import java.util.ArrayDeque;

public final class CacheSizeLimiter extends SizeBoundedLruCache {
    public Object entry;
    public final int variant;

    public CacheSizeLimiter(ModelCacheOwner owner) {
        super(500L);
        this.variant = 1;
        this.entry = owner;
    }

    @Override
    public final int sizeOf(Object value) {
        // Only variant 0 weighs values by size; a null value counts as 1, like every value in
        // variant 1.
        switch (this.variant) {
            case 0:
                CachedResource resource = (CachedResource) value;
                if (resource != null) {
                    return resource.getSize();
                }
                return 1;
            default:
                return 1;
        }
    }

    public final void trimMemory(int level) {
        // Level 40 or more empties the cache, while levels 20 to 39 and exactly 15 halve it, e.g.
        // a budget of 500 trims to 250. Any other level leaves the cache as it is.
        if (level >= 40) {
            trimToSize(0L);
            return;
        }
        if (level >= 20 || level == 15) {
            long currentMax;
            synchronized (this) {
                currentMax = this.maxSize;
            }
            trimToSize(currentMax / 2);
        }
    }

    public CacheSizeLimiter(long maxSize) {
        super(maxSize);
        this.variant = 0;
    }

    @Override
    public final void entryRemoved(Object key, Object value) {
        switch (this.variant) {
            case 0:
                CachedResource oldValue = (CachedResource) value;
                ResourceRemovedListener listener = (ResourceRemovedListener) this.entry;
                // Recycling is skipped while entry is null or the evicted value is null.
                if (listener != null && oldValue != null) {
                    ((ResourceEngine) listener).recycler.recycle(oldValue, true);
                }
                return;
            default:
                PooledKey pooledKey = (PooledKey) key;
                ArrayDeque arrayDeque = PooledKey.POOL;
                // The pool is a static deque shared by all instances, so offers are made under its
                // lock.
                synchronized (arrayDeque) {
                    arrayDeque.offer(pooledKey);
                }
                return;
        }
    }
}
