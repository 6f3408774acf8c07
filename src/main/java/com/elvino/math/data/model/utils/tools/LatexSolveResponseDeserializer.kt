/*
 * Pulls an MSSolve out of a response by walking results, then each result's tags, then each tag's
 * actions, and parsing every action's customData string as MSSolve JSON. The first parsed value
 * wins. Any structural mismatch is logged and yields null.
 */
package com.elvino.math.data.model.utils.tools

import com.elvino.math.ErrorLogger
import com.elvino.math.data.model.utils.math.MSSolve
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class LatexSolveResponseDeserializer : JsonDeserializer<MSSolve?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MSSolve? {
        return try {
            val gson = Gson()
            // asJsonObject throws for a non-object element, which the catch below turns into null.
            val jsonObject = json?.asJsonObject

            if (jsonObject == null) return null
            val results = jsonObject.getAsJsonArray(TAG_RESULTS)

            if (results == null) return null

            // A result without a tags array, or an action list missing on a tag, makes the
            // flattening below throw, so the whole method returns null.
            val tagsArrays = results.map {
                it.asJsonObject.getAsJsonArray(TAG_TAGS)
            }

            val tags = tagsArrays.flatMap {
                it.toList()
            }.map {
                it.asJsonObject
            }

            val actionsArrays = tags.map {
                it.getAsJsonArray(TAG_ACTIONS)
            }
            val actions = actionsArrays.flatMap {
                it.toList()
            }.map {
                it.asJsonObject
            }
            // Actions without customData, or with a JSON null there, are dropped.
            val customDataArray = actions.map {
                it.get(TAG_CUSTOM_DATA)?.takeIf { !it.isJsonNull }?.asString
            }.filterNotNull()

            // Blank strings are skipped before parsing, e.g. actions with customData "" and "{..}"
            // yield only the second.
            val mssolve = customDataArray.filter {
                it.isNotBlank()
            }.mapNotNull {
                gson.fromJson(it, MSSolve::class.java)
            }

            // When several actions carry data, the first in results, tags and actions order is
            // returned.
            mssolve.firstOrNull()
        } catch (e: Exception) {
            ErrorLogger.e(e)
            null
        }
    }

    companion object {
        private const val TAG_RESULTS = "results"
        private const val TAG_TAGS = "tags"
        private const val TAG_ACTIONS = "actions"
        private const val TAG_CUSTOM_DATA = "customData"
    }
}
