/*
 * Resolves font requests to load results through a shared, lock-guarded cache. resolve first
 * normalizes family, weight, style and synthesis through the converter, then resolveCached returns
 * a cacheable hit or loads the font and stores a cacheable result.
 */
package com.elvino.math;

import kotlin.Unit;

public final class FontResolver implements FontProvider {
    public final PlatformFontLoader platformLoader;
    public final FontConverter fontConverter;
    public final PacketReconstructor cache;
    public final FallbackFamilyList fallbackFamilies;
    public final RequestCounter requestCounter;
    public final SwitchLambda loadAction;

    public FontResolver(PlatformFontLoader platformLoader, DefaultFontConverter fontConverter) {
        PacketReconstructor sharedCache = CoroutineDefaults.sharedCache;
        FallbackFamilyList familyList = new FallbackFamilyList(CoroutineDefaults.sharedAsyncCache);
        RequestCounter counter = new RequestCounter(11);
        this.platformLoader = platformLoader;
        this.fontConverter = fontConverter;
        this.cache = sharedCache;
        this.fallbackFamilies = familyList;
        this.requestCounter = counter;
        this.loadAction = new SwitchLambda(this, 1);
    }

    /**
     * The cache lock is held only for lookups and updates, not while the font loads, so two
     * threads can load the same key at once.
     */
    public final FontLoadResult resolveCached(FontRequestKey key) {
        PacketReconstructor cache = this.cache;
        TwoArgSwitchLambda loader = new TwoArgSwitchLambda(20, this, key);
        FontLoadResult result;
        synchronized(cache.lock) {
            result = (FontLoadResult)((BoundedCache)cache.entries).get(key);
            // A hit is returned only while it still reports cacheable; otherwise it is removed and
            // the font is reloaded.
            if(result != null) {
                if(result.isCacheable()) {
                    return result;
                }
                // Stale entries that are no longer cacheable are dropped before reloading.
                FontLoadResult removed = (FontLoadResult)((BoundedCache)cache.entries).remove(key);
            }
        }
        try {
            // Any exception from the loader is wrapped in IllegalStateException("Could not load
            // font").
            result = (FontLoadResult)loader.invoke(new TwoArgSwitchLambda(21, cache, key));
        }
        catch(Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized(cache.lock) {
            // Stores the new result only if no other thread has filled the key meanwhile and the
            // result is cacheable, so a first-stored entry is never overwritten.
            if(((BoundedCache)cache.entries).get(key) == null && result.isCacheable()) {
                ((BoundedCache)cache.entries).put(key, result);
            }
            Unit unit = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * The converter maps each input first, so requests that normalize to the same values share one
     * cache key.
     */
    public final FontLoadResult resolve(FontFamilySpec family, FontWeightSpec weight, int style, int synthesis) {
        FontConverter converter = this.fontConverter;
        FontFamilySpec convertedFamily = converter.convertFamily(family);
        FontWeightSpec convertedWeight = converter.convertWeight(weight);
        int convertedStyle = converter.convertStyle(style);
        int convertedSynthesis = converter.convertSynthesis(synthesis);
        this.platformLoader.getClass();
        return this.resolveCached(new FontRequestKey(convertedFamily, convertedWeight, convertedStyle, convertedSynthesis, null));
    }
}
