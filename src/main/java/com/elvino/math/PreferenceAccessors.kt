package com.elvino.math

import java.lang.reflect.Type

// Getters and setters of PreferenceField. Every value is stored as JSON text under its key.
// The int each constructor takes is the slot the app numbers its accessors with; it does not
// change what they do.

/** kind: 0 Boolean, 1 Int, 2 Long, 3 String. Absent or unreadable values give defaultValue(). */
class ValueGetter(
    private val key: String,
    private val defaultValue: () -> Any?,
    private val store: PreferenceStore,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        val type: Type = when (kind) {
            0 -> java.lang.Boolean::class.java
            1 -> java.lang.Integer::class.java
            2 -> java.lang.Long::class.java
            else -> String::class.java
        }
        return store.readJson(key, type) ?: defaultValue()
    }
}

class ValueSetter(private val key: String, private val store: PreferenceStore, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        store.writeJson(key, value, value?.javaClass ?: Any::class.java)
    }
}

/** null when nothing (readable) is stored. */
class ObjectGetter(
    private val key: String,
    private val type: Class<*>,
    private val store: PreferenceStore,
    private val slot: Int
) : () -> Any? {
    override fun invoke(): Any? = store.readJson(key, type)
}

/** null removes the key. */
class ObjectSetter(
    private val key: String,
    private val type: Class<*>,
    private val store: PreferenceStore,
    private val slot: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        store.writeJson(key, value, type)
    }
}

/** Like ObjectGetter, with defaultValue() when nothing is stored. */
class EnumGetter(
    private val key: String,
    private val type: Class<*>,
    private val defaultValue: () -> Any?,
    private val store: PreferenceStore,
    private val slot: Int
) : () -> Any? {
    override fun invoke(): Any? = store.readJson(key, type) ?: defaultValue()
}

/** type is the full generic list type, so the elements come back as their own class. */
class ListGetter(
    private val key: String,
    private val type: Type,
    private val defaultValue: () -> Any?,
    private val store: PreferenceStore,
    private val slot: Int
) : () -> Any? {
    override fun invoke(): Any? = store.readJson(key, type) ?: defaultValue()
}

class ListSetter(
    private val key: String,
    private val type: Type,
    private val store: PreferenceStore,
    private val slot: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        store.writeJson(key, value, type)
    }
}

/** Plain text setting (not JSON); defaultValue() when absent. */
class StringValueGetter(
    private val key: String,
    private val defaultValue: () -> Any?,
    private val store: PreferenceStore
) : () -> Any? {
    override fun invoke(): Any? = store.getString(key) ?: defaultValue()
}

/** A null value deletes the key. */
class StringValueSetter(private val key: String, private val store: PreferenceStore) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        store.setString(key, value as String?)
    }
}
