/*
 * Typed key-value store over SharedPreferences. Int, Long and Boolean values are written directly;
 * strings go through securityProvider.encrypt on write and decrypt on read. Objects, maps and
 * lists become Gson JSON and are written through the string or string-set methods, so they share
 * that encryption. A key must be read with the same overload that wrote it, since each overload
 * uses a different preference kind.
 */
package com.elvino.math.data.model.utils.storage

import android.content.SharedPreferences
import com.elvino.math.PaymentMarker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// String values (and string lists) are stored encrypted through securityProvider; other values use Gson on top of them.
open class SecureKeyValueStorage(private val prefs: SharedPreferences, private val securityProvider: PaymentMarker) {

    /**
     * apply() writes to disk asynchronously, but later reads from these preferences see the new
     * value at once.
     */
    open fun put(key: String, value: Int) {
        val edit = prefs.edit()
        edit.putInt(key, value)
        edit.apply()
    }

    open fun get(key: String, defValue: Int): Int = prefs.getInt(key, defValue)

    open fun get(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    open fun put(key: String, value: Long) {
        val edit = prefs.edit()
        edit.putLong(key, value)
        edit.apply()
    }

    /**
     * An absent key, failed decryption (which gives ""), blank text, JSON that maps to null, or a
     * parse exception all return defValue.
     */
    open operator fun <T> get(key: String, classOfT: Class<T>, defValue: T? = null): T? {
        var value0: T? = defValue
        try {
            val str = get(key, "").takeIf { it.isNotBlank() }
            if (str != null) {
                val transformed = Gson().fromJson(str, classOfT)
                if (transformed != null){
                    value0 = transformed
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return value0
    }

    /**
     * Errors are printed and swallowed, leaving the old stored value in place.
     */
    open fun <T> put(key: String, value: T, classOfT: Class<T>) {
        try {
            val json = Gson().toJson(value, classOfT)
            put(key, json)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Also returns defValue when decrypt gives null.
     */
    open fun get(key: String, defValue: String): String {
        val defValue0 = prefs.getString(key, null)
        return if (defValue0 != null) {
            securityProvider.decrypt(defValue0) ?: defValue
        } else {
            defValue
        }
    }

    /**
     * When encrypt returns null, nothing is written and the earlier value stays.
     */
    open fun put(key: String, value: String) {
        val encrypted = securityProvider.encrypt(value)
        if (encrypted != null) {
            val edit = prefs.edit()
            edit.putString(key, encrypted)
            edit.apply()
        }
    }

    /**
     * An absent key returns defValue. One element that fails to parse makes the whole list fall
     * back to defValue, while elements parsed as null are dropped.
     */
    open operator fun <T : Any> get(key: String, classOfT: Class<T>, defValue: List<T> = emptyList<T>()): List<T> {
        if (!prefs.contains(key)) return defValue
        return try {
            get(key, emptyList<String>()).mapNotNull { Gson().fromJson(it, classOfT) }
        } catch (ex: Exception) {
            ex.printStackTrace()
            defValue
        }
    }

    /**
     * Values that fail to encrypt are skipped, and the string set merges equal encrypted strings
     * and does not keep list order.
     */
    open fun put(key: String, value: List<String>) {
        val edit = prefs.edit()
        val value1 = value.mapNotNull { securityProvider.encrypt(it) }
        edit.putStringSet(key, value1.toSet())
        edit.apply()
    }

    /**
     * Entries that fail to decrypt are left out.
     */
    open fun get(key: String, defValue: List<String>): List<String> {
        val stringSet = prefs.getStringSet(key, null)
        return if (stringSet != null) {
            val value0 = stringSet.mapNotNull { securityProvider.decrypt(it) }
            value0.toList()
        } else {
            defValue
        }
    }

    /**
     * Each element becomes its own JSON string, stored as one set entry.
     */
    open fun <T> put(key: String, value: List<T>, classOfT: Class<T>) {
        try {
            val value1 = value.map {
                Gson().toJson(it, classOfT)
            }
            put(key, value1)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Wall-clock milliseconds since the epoch.
     */
    fun now(): Long = System.currentTimeMillis()

    /**
     * A TypeToken keeps the Map<String, String> type that erasure would lose from a Class; any
     * failure returns defValue.
     */
    open operator fun get(key: String, defValue: Map<String, String> = emptyMap()) : Map<String, String>  {
        var value0: Map<String, String> = defValue
        try {
            val str = get(key, "").takeIf { it.isNotBlank() }
            if (str != null) {
                val transformed = Gson().fromJson<Map<String, String>>(str, object: TypeToken<Map<String, String>>(){}.type)
                if (transformed != null){
                    value0 = transformed
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return value0
    }

    /**
     * Uses the same TypeToken for writing.
     */
    open fun put(key: String, value: Map<String, String>) {
        try {
            val json = Gson().toJson(value, object: TypeToken<Map<String, String>>(){}.type)
            put(key, json)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    open fun put(key: String, value: Boolean) {
        val edit = prefs.edit()
        edit.putBoolean(key, value)
        edit.apply()
    }

    open fun get(key: String, defValue: Boolean): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    open fun remove(key: String) {
        val edit = prefs.edit()
        edit.remove(key)
        edit.apply()
    }
}
