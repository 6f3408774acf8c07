package com.elvino.math

import kotlin.coroutines.coroutineContext

// ! ---------- Sequential step ---------- !
class SequentialStep(
    private val block: suspend ContinuationHandler.() -> Unit,
    private val next: DispatcherContext
) : DispatcherContext {
    /**
     * releaseIntercepted runs even if block throws, and next runs only when block finishes
     * normally.
     */
    override suspend fun execute(handler: ContinuationHandler) {
        // Run the first block with a scope that outputs into our chain
        val scope = ContinuationScope(handler, coroutineContext)
        try {
            block.invoke(scope)
        } finally {
            scope.releaseIntercepted()
        }
        // Then run the rest of the pipeline
        next.execute(handler)
    }
}
