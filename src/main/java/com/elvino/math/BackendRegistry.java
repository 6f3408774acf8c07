/*
 * Lazily builds one backend per tag and caches it. getBackend returns a cached entry when there is
 * one; otherwise it asks the factory provider for the tag's factory, creates a backend from the
 * stored config values plus the tag, and stores it. A tag with no factory returns null and is not
 * cached.
 */
package com.elvino.math;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {

    public final HashMap backendCache;
    public final FactoryProvider factoryProvider;
    public final BackendConfig config;

    public BackendRegistry(Context context, BackendConfig config) {
        this.factoryProvider = new FactoryProvider(context);
        this.backendCache = new HashMap();
        this.config = config;
    }

    /**
     * Synchronized so that two callers with the same tag cannot both miss the cache and each
     * create a backend.
     */
    public final synchronized ts8 getBackend(String tag) {
        if (this.backendCache.containsKey(tag)) {
            return (ts8) this.backendCache.get(tag);
        } else {
            CctBackendFactory factory = this.factoryProvider.p(tag);
            if (factory == null) {
                return null;
            } else {
                BackendConfig config = this.config;
                ts8 backend = factory.create(new o40(config.a, config.b, config.c, tag));
                this.backendCache.put(tag, backend);
                return backend;
            }
        }
    }
}
