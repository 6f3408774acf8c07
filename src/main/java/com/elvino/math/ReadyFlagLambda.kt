/*
 * Runs a suspending step and marks its result ready; the result must be a ReadyFlagHolder.
 */
package com.elvino.math

internal class ReadyFlagLambda(
    private val delegate: suspend (SignalHolder) -> SignalHolder,
) {
    suspend operator fun invoke(holder: SignalHolder): SignalHolder {
        val result = delegate(holder)
        (result as ReadyFlagHolder).ready = true
        return result
    }
}
