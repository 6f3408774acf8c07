/*
 * Holds one ad load result; isError depends only on whether error is set.
 */
package com.elvino.math.data.model.main.autosolver.ads

sealed class AdWrapper(
    var adObject: Any? = null,
    var error: AdError? = null
) {
    abstract val source: AdProvider

    val isError: Boolean
        get() = this.error != null
}
