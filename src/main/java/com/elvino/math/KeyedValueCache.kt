/*
 * Caches values per capability in a strong and a weak cache, and every access holds one shared
 * lock. Lookups try the strong cache first, then the weak one; getOrLoad fetches and stores a
 * value on a miss.
 */
package com.elvino.math

class KeyedValueCache {
    private val strongCache: StrongCache
    private val weakCache: WeakCache
    private val lock: Hasher

    constructor() {
        strongCache = StrongCache(16)
        weakCache = WeakCache()
        lock = Hasher()
    }

    // Null values go to the weak cache (and replace any strong entry), all others to the strong cache.
    fun store(capability: Capability, scope: CacheScope, value: Any?) {
        val key = CacheKey(capability)
        synchronized(lock) {
            if (value == null) {
                weakCache.put(key, CacheEntry(null))
                // An existing strong entry is overwritten with an empty one, so lookups, which
                // check the strong cache first, see the null.
                if (strongCache.get(key) != null) {
                    strongCache.put(key, CacheEntry(null))
                }
            } else {
                strongCache.put(key, CacheEntry(value))
            }
        }
    }

    fun get(capability: Capability, scope: CacheScope): CacheEntry? {
        val key = CacheKey(capability)
        synchronized(lock) {
            var entry = strongCache.get(key)
            if (entry == null) {
                entry = weakCache.get(key)
            }
            return entry
        }
    }

    suspend fun getOrLoad(capability: Capability, scope: CacheScope, fetch: SuspendFetchLambda): Any? {
        val key = CacheKey(capability)
        synchronized(lock) {
            val entry = strongCache.get(key) ?: weakCache.get(key)
            if (entry != null) {
                return (entry as CacheEntry).value
            }
        }
        // The fetch runs outside the lock, so two callers that miss at the same time may both
        // fetch, and the later store wins.
        val value = fetch.invoke()
        store(capability, scope, value)
        return value
    }
}
