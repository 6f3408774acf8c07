/*
 * Keyed store that passes every store operation straight to a wrapped store, so its results are
 * exactly the wrapped store's results.
 */
package com.elvino.math;

import java.util.Map;

public final class ForwardingMapDelegate implements KeyedStore2 {
    public final KeyedStore2 delegate;
    public final ZeroArgFunction onMissing;

    /**
     * Accepts a DefaultKeyedStore and a MissingValueProvider, and stores them under their wider
     * interface types.
     */
    public ForwardingMapDelegate(DefaultKeyedStore keyedStore2, MissingValueProvider missingValueProvider) {
        this.onMissing = missingValueProvider;
        this.delegate = keyedStore2;
    }

    @Override
    public final boolean contains(Object key) {
        return this.delegate.contains(key);
    }

    @Override
    public final Map asMap() {
        return this.delegate.asMap();
    }

    @Override
    public final Object lookup(String key) {
        return this.delegate.lookup(key);
    }

    @Override
    public final KeyedRegistration register(String key, ZeroArgFunction provider) {
        return this.delegate.register(key, provider);
    }
}
