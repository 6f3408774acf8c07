/*
 * Pairs a factory function, kept as source, with an initially empty concurrent map used as a
 * cache.
 */
package com.elvino.math;

import j$.util.concurrent.ConcurrentHashMap;

public final class CacheHolder extends CacheHolderBase {
    public final UnaryFunction source;

    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    public CacheHolder(EntryFactory factory) {
        this.source = factory;
    }

}
