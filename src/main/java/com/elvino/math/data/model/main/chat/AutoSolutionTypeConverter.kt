/*
 * Turns AutoSolutionData into a JSON string and back with Gson, so the pair round-trips the object
 * through a single text value. Both directions map null input to null. Any Throwable is logged
 * through ErrorLogger and swallowed, and null is returned in its place.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.ErrorLogger
import com.google.gson.Gson

class AutoSolutionTypeConverter {
    companion object {

        /**
         * Convert a [AutoSolutionData] object into a String.
         */
        @JvmStatic
        fun toGsonString(data: AutoSolutionData?): String? {
            return try {
                if (data != null) {
                    // A new Gson instance is built on every call.
                    val gson = Gson()
                    gson.toJson(data)
                } else {
                    null
                }
            } catch (e: Throwable) {
                ErrorLogger.e(e)
                null
            }
        }

        /**
         * Convert a String into a [AutoSolutionData] object.
         */
        @JvmStatic
        fun fromGsonString(gsonString: String?): AutoSolutionData? {
            return try {
                if (gsonString != null) {
                    val gson = Gson()
                    // Substeps are read through the adapter declared on AutoSolutionData.subSteps.
                    gson.fromJson(gsonString, AutoSolutionData::class.java)
                } else {
                    null
                }
            } catch (e: Throwable) {
                ErrorLogger.e(e)
                null
            }
        }
    }
}
