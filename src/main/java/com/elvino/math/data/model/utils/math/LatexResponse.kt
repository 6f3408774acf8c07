/*
 * Gson model of a LaTeX result with optional OCR text, solution and error details. The constructor
 * requires only latex, and isError is mutable so a caller can mark a failure after parsing.
 */
package com.elvino.math.data.model.utils.math

import com.google.gson.annotations.SerializedName

data class LatexResponse(
    @SerializedName("latex") val latex: String?,
    @SerializedName("ocrText") val ocrText: String? = null,
    @SerializedName("solution") val solution: String? = null,
    @SerializedName("timestamp") val ts: Float? = null,
    @SerializedName("isError") var isError: Boolean = false,
    @SerializedName("errorMessage") val errorMessage: String? = null,
    @SerializedName("customLatex") val customLatex: String? = null,
    @SerializedName("keyboardLatexInput") val keyboardLatexInput: String? = null
)
