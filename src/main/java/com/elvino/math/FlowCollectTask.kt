/*
 * Collects every emission of the flow with a FlowCollectBlock built from param and 1.
 */
package com.elvino.math

import kotlinx.coroutines.flow.Flow

class FlowCollectTask(
    private val dispatcher: Flow<Any?>,
    private val param: Emission
) {

    suspend fun invokeSuspend() {
        dispatcher.collect(FlowCollectBlock(param, 1))
    }

}
