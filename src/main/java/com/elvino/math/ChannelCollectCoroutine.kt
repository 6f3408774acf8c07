/*
 * Runs a ChannelCollector built from the handler and block through CoroutineScopes.withScope.
 */
package com.elvino.math

class ChannelCollectCoroutine(
    private val block: BinaryFunction
) {
    suspend fun run(scope: ContinuationHandler) {
        CoroutineScopes.withScope(ChannelCollector(scope, block))
    }
}
