package com.elvino.math

import org.json.JSONObject

/** A record encoded as a JSON object with "key", "primary" and "secondary" (the last two may be absent). */
class ParsedRecord(encoded: String) {
    private val json = JSONObject(encoded)
    @JvmField val key: String = json.getString("key")
    @JvmField val primary: String? = if (json.isNull("primary")) null else json.optString("primary")
    @JvmField val secondary: String? = if (json.isNull("secondary")) null else json.optString("secondary")

    override fun toString(): String = JSONObject()
        .put("key", key)
        .put("primary", primary)
        .put("secondary", secondary)
        .toString()
}
