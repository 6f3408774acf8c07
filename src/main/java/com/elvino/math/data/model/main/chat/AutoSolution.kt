/*
 * Named expression pair mapped from the JSON `name` and `expression` keys; both stay null when
 * absent.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class AutoSolution(
    @SerializedName("name") val name: String? = null,
    @SerializedName("expression") val expression: String? = null
) {
    override fun toString(): String {
        return "AutoSolution(name=$name, expression=$expression)"
    }
}
