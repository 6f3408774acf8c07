/*
 * LRU cache bounded by a total size. The LinkedHashMap keeps access order, so get and put move an
 * entry to the recent end, and eviction takes from the head. Each entry records its size from
 * sizeOf, which defaults to 1, so by default size counts entries.
 */
package com.elvino.math;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeBoundedLruCache {
    public final LinkedHashMap map;
    public final long maxSize;
    public long size;

    public SizeBoundedLruCache(long j) {
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = j;
    }

    public final synchronized Object get(Object obj) {
        IndexedValue indexedValue;
        indexedValue = (IndexedValue) this.map.get(obj);
        return indexedValue != null ? indexedValue.value : null;
    }

    public int sizeOf(Object obj) {
        return 1;
    }

    public void entryRemoved(Object obj, Object obj2) {
    }

    public final synchronized Object put(Object obj, Object obj2) {
        IndexedValue indexedValue;
        IndexedValue indexedValue2;
        int sizeOf = sizeOf(obj2);
        // A value whose size reaches the whole limit is refused and reported through entryRemoved;
        // with maxSize 1 and the default sizeOf, every put is refused.
        if (sizeOf >= this.maxSize) {
            entryRemoved(obj, obj2);
            return null;
        }
        if (obj2 != null) {
            this.size += sizeOf;
        }
        if (obj2 == null) {
            indexedValue2 = null;
        } else {
            indexedValue2 = new IndexedValue(obj2, sizeOf);
        }
        indexedValue = (IndexedValue) this.map.put(obj, indexedValue2);
        if (indexedValue != null) {
            // The replaced value's recorded size is subtracted; entryRemoved runs only if the new
            // value differs from it.
            this.size -= indexedValue.index;
            if (!indexedValue.value.equals(obj2)) {
                entryRemoved(obj, indexedValue.value);
            }
        }
        trimToSize(this.maxSize);
        return indexedValue != null ? indexedValue.value : null;
    }

    public final synchronized void trimToSize(long j) {
        // Evicts least recently used entries until the size fits
        while (this.size > j) {
            Iterator it = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            IndexedValue indexedValue = (IndexedValue) entry.getValue();
            this.size -= indexedValue.index;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, indexedValue.value);
        }
    }
}
