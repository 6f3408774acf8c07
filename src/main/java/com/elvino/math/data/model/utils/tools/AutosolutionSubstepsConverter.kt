/*
 * Reads a list of AutoSolutionSubStep from several JSON shapes: an array of JSON-encoded strings,
 * an array of step objects, an array whose first element is itself the list, or an object whose
 * first entry holds the list. The first element of the array decides which path applies. Writing
 * produces the string-array shape, which the first read path accepts. Read failures are logged and
 * return null.
 */
package com.elvino.math.data.model.utils.tools

import com.elvino.math.ErrorLogger
import com.elvino.math.data.model.main.chat.AutoSolutionSubStep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException
import java.lang.reflect.Type

class AutosolutionSubstepsConverter : TypeAdapter<List<AutoSolutionSubStep>?>() {
    private val gson = Gson()
    /**
     * Reads the raw value into a tree first so its shape can be inspected before choosing how to
     * map it.
     */
    private val elementAdapter: TypeAdapter<JsonElement> = gson.getAdapter(JsonElement::class.java)

    override fun read(reader: JsonReader?): List<AutoSolutionSubStep>? {
        try {
            val element = reader?.let { elementAdapter.read(it) }
            // Target type for the object-based paths; the list it produces may hold null entries
            // for JSON nulls.
            val type: Type = object : TypeToken<List<AutoSolutionSubStep?>?>() {}.type

            return when {
                element == null -> null
                element.isJsonArray -> {
                    when {
                        // Format: ["step1", "step2", ...]
                        element.asJsonArray.firstOrNull()?.isJsonPrimitive == true -> {
                            val listType: Type =
                                object : TypeToken<List<String?>?>() {}.type
                            val strings: List<String?>? = gson.fromJson(element, listType)
                            // Each string is parsed again as JSON, e.g. ["{\"a\":1}"] yields one
                            // step built from that object.
                            strings?.map { step ->
                                gson.fromJson(step, AutoSolutionSubStep::class.java)
                            }
                        }

                        // Format: [{step objects}, ...] or [[{step objects}, ...]]
                        else -> {
                            // For [[{a},{b}],[{c}]] only the first inner array is read, giving two
                            // steps and ignoring the rest; an empty outer array has no first
                            // element and falls through to emptyList.
                            element.asJsonArray.firstOrNull()?.isJsonArray?.let { isNestedArray ->
                                if (isNestedArray) {
                                    gson.fromJson<List<AutoSolutionSubStep>?>(
                                        element.asJsonArray.first(), type
                                    )
                                } else {
                                    gson.fromJson<List<AutoSolutionSubStep>?>(element, type)
                                }
                            } ?: emptyList()
                        }
                    }
                }

                // Outer structure is JSON Object
                element.isJsonObject -> {
                    // E.g. {"steps":[{..}]} reads the list under "steps"; an empty object gives
                    // null.
                    element.asJsonObject.entrySet().firstOrNull()?.let { level2 ->
                        level2.value?.let { nestedElement ->
                            gson.fromJson<List<AutoSolutionSubStep>?>(nestedElement, type)
                        }
                    }
                }

                else -> null
            }
        }catch (e : Exception){
            // Parse or mapping errors are logged and turned into null.
            ErrorLogger.e(e)
            return null
        }
    }

    @Throws(IOException::class)
    override fun write(out: JsonWriter?, value: List<AutoSolutionSubStep>?) {
        // Each step is encoded to a JSON string and written as a string element, e.g. [{"a":1}]
        // becomes ["{\"a\":1}"], matching the primitive-first read path.
        value?.let { substeps ->
            out?.beginArray()
            substeps.forEach { step ->
                out?.value(gson.toJson(step))
            }
            out?.endArray()
        } ?: out?.nullValue()
    }
}
