package com.elvino.math

import com.google.gson.Gson
import java.lang.reflect.Type
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Settings kept in the `settings` table of SettingsDatabase, one row per key, each value encrypted
 * through securePrefs. Values are read from an in-memory copy loaded from the table on first use
 * (or by reload); writes update that copy at once, go to the table on a single background thread
 * in the order they were made, and then every observer is told the key.
 */
class PreferenceStore(private val securePrefs: SecurePrefs, private val dao: SettingsDao) {

    /** Told the key of every write or removal; callers add and remove under a lock on this set. */
    @JvmField
    val observers: MutableSet<(String) -> Unit> = LinkedHashSet()

    @JvmField
    val json: Gson = Gson()

    private val values = ConcurrentHashMap<String, String>()

    @Volatile
    private var loaded = false

    private val writer: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Replaces the in-memory copy with the table's rows. A row whose value cannot be decrypted is
     * treated as absent.
     */
    @Synchronized
    fun reload() {
        // Read after the writes already queued on the writer, or their values would drop out of the copy.
        val rows = writer.submit(Callable { dao.getAll() }).get()
        val fresh = HashMap<String, String>()
        for (row in rows) {
            val stored = row.value ?: continue
            val plain = securePrefs.decrypt(stored) ?: continue
            fresh[row.key] = plain
        }
        values.keys.retainAll(fresh.keys)
        values.putAll(fresh)
        loaded = true
    }

    private fun ensureLoaded() {
        if (!loaded) {
            synchronized(this) {
                if (!loaded) reload()
            }
        }
    }

    fun isLoaded(): Boolean = loaded

    fun getString(key: String): String? {
        ensureLoaded()
        return values[key]
    }

    /**
     * null removes the key. When the cipher cannot encrypt the value, the table keeps its earlier
     * row for the key.
     */
    fun setString(key: String, value: String?) {
        ensureLoaded()
        // Under the lock of reload, so that a reload cannot drop a value set while it reads the table.
        synchronized(this) { if (value == null) {
            values.remove(key)
            writer.execute { dao.delete(key) }
        } else {
            values[key] = value
            writer.execute {
                val encrypted = securePrefs.encrypt(value)
                if (encrypted != null) dao.insert(SettingsEntity(key, encrypted))
            }
        } }
        notifyChanged(key)
    }

    fun removeKey(key: String) = setString(key, null)

    fun notifyChanged(key: String) {
        val current = synchronized(observers) { observers.toList() }
        for (observer in current) observer(key)
    }

    /**
     * The stored JSON parsed as type; null when the key is absent or the text does not parse.
     */
    fun readJson(key: String, type: Type): Any? {
        val text = getString(key) ?: return null
        return try {
            json.fromJson<Any?>(text, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun writeJson(key: String, value: Any?, type: Type) {
        setString(key, if (value == null) null else json.toJson(value, type))
    }
}
