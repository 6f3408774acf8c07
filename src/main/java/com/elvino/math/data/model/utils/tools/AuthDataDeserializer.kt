/*
 * Reads a value of the requested type, returning null instead of failing the enclosing parse when
 * the JSON does not fit that type.
 */
package com.elvino.math.data.model.utils.tools

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

class AuthDataDeserializer : JsonDeserializer<Any?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any? {
        return try {
            // A fresh default Gson is used rather than the context, so adapters registered on the
            // calling Gson, this one included, are not applied here.
            Gson().fromJson<Any?>(json, typeOfT)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
