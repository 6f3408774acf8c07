/*
 * Hands the given scope to action.collectInScope so that results flow into sink; the class adds no
 * logic of its own.
 */
package com.elvino.math

// ! ---------- Scoped collect coroutine ---------- !
class ScopedCollectCoroutine(
    private val action: FlowBuilderFn,
    private val sink: ContinuationHandler
) {
    suspend operator fun invoke(data: CoroutineScope) {
        action.collectInScope(data, sink)
    }
}
