/*
 * Request body that Gson serializes under the @SerializedName keys. It carries the two LaTeX
 * inputs and fixed flags.
 */
package com.elvino.math.data.model.utils.math

import com.google.gson.annotations.SerializedName

class SolveRequest(
    @SerializedName("latexExpression")
    val latexExpression : String?,
    @SerializedName("customLatex")
    val customLatex: String?
) {

    /**
     * Has no constructor parameter, so every request sends true.
     */
    @SerializedName("showCustomResult")
    val showCustomResult: Boolean = true

    @SerializedName("clientInfo")
    val clientInfo: ClientInfo = ClientInfo()

    /**
     * All four settings are constant vals, so each request sends the same values.
     */
    inner class ClientInfo {
        @SerializedName("skipGraphOutput")
        val skipGraphOutput = false

        @SerializedName("platform")
        val platform = "web"

        @SerializedName("mkt")
        val mkt = "en"

        @SerializedName("skipBingVideoEntity")
        val skipBingVideoEntity = true
    }
}
