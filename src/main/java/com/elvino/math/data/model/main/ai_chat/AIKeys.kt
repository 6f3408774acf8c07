/*
 * Gson-mapped key strings read from the JSON "keys" array.
 */
package com.elvino.math.data.model.main.ai_chat

import com.google.gson.annotations.SerializedName

data class AIKeys(
    @SerializedName("keys")
    val keys: List<String>,
)
