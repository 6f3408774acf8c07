/*
 * Holds two shared static defaults: a PacketReconstructor built with 7, and a KeyedValueCache.
 */
package com.elvino.math;

public abstract class CoroutineDefaults {
    public static final PacketReconstructor defaultScope = new PacketReconstructor(7);
    public static final KeyedValueCache defaultCache = new KeyedValueCache();
}
