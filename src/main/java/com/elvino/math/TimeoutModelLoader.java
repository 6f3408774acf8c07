/*
 * Glide model loader that accepts any model and can share equal models through an LRU cache. The
 * fetcher it creates uses the timeout option from the request options.
 */
package com.elvino.math;

import java.util.ArrayDeque;

public final class TimeoutModelLoader implements ItemMatcher {
    /**
     * Default 2500 for the timeout option, which is read from the options on each binding.
     */
    public static final TimeoutOption TIMEOUT = TimeoutOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ModelCache cache;

    public TimeoutModelLoader(ModelCache modelCache) {
        this.cache = modelCache;
    }

    @Override
    public final boolean matches(Object obj) {
        return true;
    }

    @Override
    public final ResponseHolder createBinding(Object obj, int i, int i2, Options options) {
        ModelInput modelInput = (ModelInput) obj;
        ModelCache modelCache = this.cache;
        if (modelCache != null) {
            // Pooled keys are borrowed for the lookup and offered back to the shared pool under
            // its lock.
            PooledKey obtain = PooledKey.obtain(modelInput);
            Object cached = ((SizeBoundedLruCache) modelCache.lruCache).get(obtain);
            ArrayDeque arrayDeque = PooledKey.POOL;
            synchronized (arrayDeque) {
                arrayDeque.offer(obtain);
            }
            ModelInput modelInput4 = (ModelInput) cached;
            // On a miss, the model is stored under a new key; on a hit, the cached equal model is
            // used instead of the one passed in.
            if (modelInput4 == null) {
                PooledKey obtain2 = PooledKey.obtain(modelInput);
                ((SizeBoundedLruCache) modelCache.lruCache).put(obtain2, modelInput);
            } else {
                modelInput = modelInput4;
            }
        }
        // A null cache skips deduplication, and the model is used as given.
        return new ResponseHolder(modelInput, new ModelFetcher(modelInput, (Integer) options.get(TIMEOUT)));
    }
}
