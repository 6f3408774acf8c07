package com.elvino.math

/**
 * Collects the flow built from [flowOp] with a [RenderElements] collector and finishes [inter]
 * afterwards, also when collecting fails.
 */
private suspend fun runFlow(
    inter: xh8,
    flowOp: l38,
    successResult: ReferenceSlot,
    io: SortedContainer,
    script: yh8,
    result: DefaultNodeLists
) {
    try {
        val upstreamFlow = toFlow { flowOp }
        upstreamFlow.collect(
            RenderElements(
                inter,
                io,
                result,
                script,
                successResult
            )
        )
    } finally {
        // Runs after normal completion, an exception or cancellation, so inter is finished on
        // every path.
        inter.doTaskPool()
    }
}
