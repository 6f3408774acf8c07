/*
 * One step inside an AutoSolutionData substeps list, holding a nullable name and expression read
 * from JSON.
 */
package com.elvino.math.data.model.main.chat

import com.google.gson.annotations.SerializedName

data class AutoSolutionSubStep(
    @SerializedName("name") val name: String? = null,
    @SerializedName("expression") val expression: String? = null
) {
    override fun toString(): String {
        return "AutoSolutionSubStep(name=$name, expression=$expression)"
    }
}
