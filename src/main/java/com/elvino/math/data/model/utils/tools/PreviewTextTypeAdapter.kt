/*
 * Reads and writes MSPreview as a JSON string that holds the object's serialized JSON, parsing
 * that inner text with a separate Gson.
 */
package com.elvino.math.data.model.utils.tools

import com.elvino.math.data.model.utils.math.MSPreview
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PreviewTextTypeAdapter : TypeAdapter<MSPreview?>() {
    override fun read(jsonReader: JsonReader?): MSPreview? {
        // Only a string or null is accepted; any other token throws, aborting the enclosing parse.
        return when (jsonReader?.peek()) {
            JsonToken.STRING -> {
                // The string is itself JSON, e.g. "{\"k\":1}" is decoded a second time into an
                // MSPreview.
                val jsonString = jsonReader.nextString()
                jsonString?.let {
                    return@let Gson().fromJson(it, MSPreview::class.java)
                }
            }
            JsonToken.NULL -> {
                jsonReader.nextNull() // Just consume the null
                null
            }
            else -> throw IllegalStateException()
        }
    }

    /**
     * Mirrors read by serializing the object and writing the result as one string value.
     */
    override fun write(out: JsonWriter?, value: MSPreview?) {
        when (value) {
            null -> out?.nullValue()
            else -> out?.value(Gson().toJson(value))
        }
    }
}
