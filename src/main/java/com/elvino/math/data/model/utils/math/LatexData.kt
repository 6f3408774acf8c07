/*
 * Gson wrapper holding one nested LaTeX response, which may be null.
 */
package com.elvino.math.data.model.utils.math

import com.google.gson.annotations.SerializedName

data class LatexData(
    @SerializedName("microsoft") val latexData: LatexResponse?
)
