/*
 * Failure result for any provider, reporting that provider as its source.
 */
package com.elvino.math.data.model.main.autosolver.ads

class ErrorWrapper(
    val provider: AdProvider,
    adError: AdError
) : AdWrapper(error = adError) {
    override val source: AdProvider
        get() = provider
}
