package com.elvino.math;

import android.util.SparseArray;

/**
 * Holds two separate object pools, a sparse array and a listener registry, all created empty.
 */
public final class ResourcePools {
    public final SparseArray sparseBuckets;
    public final ObjectPool primaryPool;
    public final ObjectPool secondaryPool;
    public final ListenerRegistry listeners;

    public ResourcePools() {
        primaryPool = new ObjectPool();
        sparseBuckets = new SparseArray();
        listeners = new ListenerRegistry();
        secondaryPool = new ObjectPool();
    }
}
