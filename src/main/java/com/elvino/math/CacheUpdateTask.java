/*
 * On dispose, removes one key from cache bookkeeping, taking one of two paths fixed by which
 * constructor built it. The first constructor sets kind 0, and its path drops the key from both
 * the EntryMap and the owner's entries. The second sets kind 1, and its path first stores or
 * clears the entry's saved state and then drops the key from pending.
 */
package com.elvino.math;

import java.util.Map;

public final class CacheUpdateTask implements DisposeHandle {
    public final int kind;
    public final Object target;
    public final Object key;
    public final Object owner;

    public CacheUpdateTask(EntryMap entryMap, Object key, OwnerCache ownerCache) {
        this.kind = 0;
        this.target = entryMap;
        this.key = key;
        this.owner = ownerCache;
    }

    public CacheUpdateTask(CacheEntry cacheEntry, CacheState cacheState, Object key) {
        this.kind = 1;
        this.target = cacheEntry;
        this.owner = cacheState;
        this.key = key;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((EntryMap) this.target).remove(this.key);
                ((OwnerCache) this.owner).entries.remove(this.key);
                break;
            default:
                CacheEntry cacheEntry = (CacheEntry) this.target;
                CacheState cacheState = (CacheState) this.owner;
                Map values = cacheState.values;
                // Only flagged entries persist state. An empty save removes the stored map instead
                // of keeping an empty one, while the pending key is cleared either way.
                if (cacheEntry.flag) {
                    Map saved = cacheEntry.provider.save();
                    boolean isEmpty = saved.isEmpty();
                    Object entryKey = cacheEntry.key;
                    if (isEmpty) {
                        values.remove(entryKey);
                    } else {
                        values.put(entryKey, saved);
                    }
                }
                cacheState.pending.remove(this.key);
                break;
        }
    }
}
