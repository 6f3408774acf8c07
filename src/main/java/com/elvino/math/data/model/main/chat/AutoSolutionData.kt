/*
 * Top-level automatic solution with a name, an expression and an ordered list of sub-steps, stored
 * and restored as JSON by AutoSolutionTypeConverter.
 */
package com.elvino.math.data.model.main.chat

import com.elvino.math.data.model.utils.tools.AutosolutionSubstepsConverter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class AutoSolutionData(
    @SerializedName("name") val name: String? = null,
    @SerializedName("expression") val expression: String? = null,
    @SerializedName("substeps") @JsonAdapter(AutosolutionSubstepsConverter::class) val subSteps: List<AutoSolutionSubStep>? = null,
) {
    override fun toString(): String {
        return "AutoSolutionData(name=$name, expression=$expression, subSteps=$subSteps)"
    }
}
