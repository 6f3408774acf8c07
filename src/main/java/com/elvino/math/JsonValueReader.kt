package com.elvino.math

import org.json.JSONObject

/** Reads the value under a key of `json` (null when absent). */
class JsonValueReader(private val json: JSONObject) : (String) -> Any? {
    override fun invoke(key: String): Any? = json.opt(key)
}
