package com.elvino.math

class FlowCollectTask(
    private val dispatcher: DispatcherContext,
    private val param: Emission
) {

    suspend fun invokeSuspend() {
        // A new FlowCollectBlock wrapping param is created on each call.
        dispatcher.collect(FlowCollectBlock(param, 1))
    }

}
