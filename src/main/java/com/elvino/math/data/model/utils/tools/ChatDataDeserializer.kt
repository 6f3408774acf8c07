/*
 * Parses a value of the requested type and gives null when the JSON is malformed or mismatched, so
 * one bad field does not fail the whole response.
 */
package com.elvino.math.data.model.utils.tools

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class ChatDataDeserializer: JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any? {
        return try {
            // A new Gson is built on every call, bypassing the adapters on the caller's context,
            // this one among them.
            Gson().fromJson<Any?>(json, typeOfT)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
