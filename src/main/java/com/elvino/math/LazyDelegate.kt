package com.elvino.math

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property made by [initializer] on its first read and kept; unlike `lazy` it may be set again
 * (AIChatRepository rebuilds its message sender when the chosen assistant changes).
 */
class LazyDelegate<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var initialized = false
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!initialized) {
            value = initializer()
            initialized = true
        }
        return value as T
    }

    @Synchronized
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        initialized = true
    }
}
