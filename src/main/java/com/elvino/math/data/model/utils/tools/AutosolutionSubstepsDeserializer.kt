package com.elvino.math.data.model.utils.tools

import com.elvino.math.ErrorLogger
import com.elvino.math.data.model.main.chat.AutoSolutionSubStep
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Accepts the same array and object layouts as AutosolutionSubstepsConverter, but an empty array
 * yields null rather than an empty list.
 */
class AutosolutionSubstepsDeserializer : JsonDeserializer<List<AutoSolutionSubStep>?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<AutoSolutionSubStep>? {
        return try {
            val gson = Gson()
            val type: Type = object : TypeToken<List<AutoSolutionSubStep?>?>() {}.type

            // Handle different possible JSON structures
            when {
                // If the JSON is an array
                json?.isJsonArray == true -> {
                    // A nested array contributes only its first inner array.
                    val firstElement = json.asJsonArray?.firstOrNull()
                    when {
                        // If the array is empty
                        firstElement == null -> null
                        // If it's a nested array
                        firstElement.isJsonArray -> gson.fromJson<List<AutoSolutionSubStep>?>(
                            firstElement, type
                        )
                        // If it's a direct array of objects
                        else -> gson.fromJson<List<AutoSolutionSubStep>?>(json, type)
                    }
                }

                // If the JSON is an object, use the value of its first entry
                json?.isJsonObject == true -> {
                    // Only the first entry's value is read, whatever its key; other entries are
                    // ignored.
                    val objectElement = json.asJsonObject
                    val firstEntry = objectElement?.entrySet()?.firstOrNull()
                    firstEntry?.value?.let {
                        gson.fromJson<List<AutoSolutionSubStep>?>(it, type)
                    }
                }

                else -> null
            }
        }catch (e : Exception){
            // Any failure is logged and the step list becomes null.
            ErrorLogger.e(e)
            null
        }
    }
}
