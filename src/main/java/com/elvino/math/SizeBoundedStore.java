package com.elvino.math;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most capacity entries; adding one more drops the least recently used.
 */
public final class SizeBoundedStore extends LinkedHashMap<Object, Object> {
    private final int capacity;

    public SizeBoundedStore(int capacity) {
        super(16, 0.75f, true);
        this.capacity = capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
