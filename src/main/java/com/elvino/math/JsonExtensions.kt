package com.elvino.math

import org.json.JSONObject

/** Reading Branch referring parameters. */
object JsonExtensions {
    /** The first non-blank string value under `keys`, in order; empty when there is none. */
    @JvmStatic
    fun firstString(json: JSONObject, keys: Array<String>): String {
        for (key in keys) {
            val value = stringOrNull(json, key)
            if (value != null && value.isNotBlank()) return value
        }
        return ""
    }

    /** The value under `key` as text, null when absent or JSON null. */
    @JvmStatic
    fun stringOrNull(json: JSONObject, key: String): String? =
        if (!json.has(key) || json.isNull(key)) null else json.optString(key)

    /** The parameters whose name starts with `prefix`, names kept whole, values as text. */
    @JvmStatic
    fun prefixedParams(prefix: String, json: JSONObject): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        for (key in json.keys()) {
            if (key.startsWith(prefix)) stringOrNull(json, key)?.let { result[key] = it }
        }
        return result
    }
}
