/*
 * Reads a Boolean from a JSON boolean, number, string or null, so loosely typed fields still map;
 * writing always emits a real boolean or null.
 */
package com.elvino.math.data.model.utils.tools

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanConverter : TypeAdapter<Boolean?>() {
    override fun read(jsonReader: JsonReader?): Boolean? {
        return when (jsonReader?.peek()) {
            JsonToken.BOOLEAN -> jsonReader.nextBoolean()
            JsonToken.NULL -> {
                jsonReader.nextNull() // Just consume the null
                null
            }
            // Any nonzero integer is true, e.g. 2 gives true and 0 false; nextInt throws for a
            // value such as 1.5.
            JsonToken.NUMBER -> jsonReader.nextInt() != 0
            JsonToken.STRING -> {
                val string = jsonReader.nextString()
                when {
                    // Only the exact lowercase words are matched, so "TRUE" goes to the integer
                    // path and ends up false.
                    string == "true" || string == "false" -> string.toBoolean()
                    else -> try {
                        // "1" gives true, "0" false, and any text that is not an integer gives
                        // false.
                        string.toInt() != 0
                    } catch (e: Exception) {
                        false
                    }
                }
            }
            else -> throw IllegalStateException()
        }
    }

    override fun write(out: JsonWriter?, value: Boolean?) {
        when (value) {
            null -> out?.nullValue()
            else -> out?.value(value)
        }
    }
}
