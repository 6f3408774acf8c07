/*
 * Reads an AutoSolutionData that may arrive as a bare object or wrapped in one or two levels of
 * arrays, and writes it back as a plain object. Read and write both log any exception and fall
 * back to null, so a bad value becomes null rather than aborting the surrounding parse.
 */
package com.elvino.math.data.model.utils.tools

import com.elvino.math.ErrorLogger
import com.elvino.math.data.model.main.chat.AutoSolutionData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

class AutoSolutionDataConverter : TypeAdapter<AutoSolutionData?>() {
    /**
     * Plain Gson with no custom adapters, used for the actual field mapping once the wrapper shape
     * has been unwrapped.
     */
    private val gson = Gson()

    override fun read(`in`: JsonReader?): AutoSolutionData? {
        if (`in` == null) return null
        return try {
            val element = JsonParser.parseReader(`in`)
            // parseReader has already consumed the whole value, so returning null here still
            // leaves the reader positioned after it for the outer parse.
            if (element == null || element.isJsonNull || element.isJsonPrimitive) {
                return null
            }
            when {
                // Case 1: Direct AutoSolutionData object
                element.isJsonObject -> gson.fromJson(element, AutoSolutionData::class.java)

                // Case 2: Array format: [{...}] or [[{...}]]
                element.isJsonArray -> {
                    // Only the first element is used: [{..}] maps that object, [[{..}]] maps the
                    // first object of the inner array, while [], [[]] or a first element that is a
                    // primitive give null.
                    element.asJsonArray.takeIf { !it.isEmpty }?.firstOrNull()?.let { level2 ->
                        when {
                            level2.isJsonObject -> gson.fromJson(level2, AutoSolutionData::class.java)
                            level2.isJsonArray -> {
                                level2.asJsonArray.takeIf { !it.isEmpty }?.firstOrNull()?.let { level3 ->
                                    level3.takeIf { it.isJsonObject }?.asJsonObject?.let { level4 ->
                                        gson.fromJson(level4, AutoSolutionData::class.java)
                                    }
                                }
                            }
                            else -> null
                        }
                    }
                }
                else -> null
            }
        }catch (e : Exception){
            // Malformed JSON or a type mismatch is logged and turned into null.
            ErrorLogger.e(e)
            null
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: AutoSolutionData?) {
        if (out == null) return
        try {
            // The data is converted to a tree and streamed into the same writer, so it is written
            // as a nested object rather than as a quoted string.
            value?.let { data ->
                val jsonElement = gson.toJsonTree(data)
                gson.toJson(jsonElement, out)
            } ?: out.nullValue()
        }catch (e : Exception){
            ErrorLogger.e(e)
            // On failure a JSON null is written in place of the value.
            out.nullValue()
        }
    }
}
