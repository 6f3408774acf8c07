/*
 * Caches an initializer's result on first read; double-checked locking lets concurrent first reads
 * run it only once, and setValue overwrites the cache directly.
 */
package com.elvino.math

import kotlin.reflect.KProperty

/**
 * A value computed by initializer on first read, until setValue replaces it.
 */
class LazyPreferenceDelegate(private val initializer: () -> Any?) {
    /**
     * Sentinel instead of null, so a null result is cached and not recomputed.
     */
    private object Unset

    @Volatile
    private var current: Any? = Unset

    fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        var value = current
        if (value === Unset) {
            synchronized(this) {
                value = current
                if (value === Unset) {
                    value = initializer()
                    current = value
                }
            }
        }
        return value
    }

    fun setValue(property: KProperty<*>, thisRef: Any?, value: Any?) {
        current = value
    }
}
