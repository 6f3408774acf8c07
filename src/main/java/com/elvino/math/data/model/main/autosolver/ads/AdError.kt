/*
 * Holds an ad failure's code and message, either of which may be null.
 */
package com.elvino.math.data.model.main.autosolver.ads

data class AdError(
    val code: Int?,
    val message: String?
)
