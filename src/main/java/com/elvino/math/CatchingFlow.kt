/*
 * Runs the delegate flow and then calls the error handler once as a completion step. If the
 * delegate throws, the handler is invoked with that cause and the error is rethrown. If the
 * delegate finishes normally, the handler runs with a null cause against a collector bound to the
 * current coroutine context.
 */
package com.elvino.math

import kotlin.coroutines.coroutineContext

internal class CatchingFlow<T>(private val delegate: DispatcherContext<T>, private val errorHandler: FlowBuilderFn<T>): DispatcherContext<T> {

    override suspend fun execute(collector: ContinuationHandler<T>) {
        try {
            delegate.execute(collector)
        } catch (t: Throwable) {
            CoroutineScopes.invokeWithCause(ErrorWrapper(t), errorHandler, t)
            throw t
        }
        val safeCollector = FlowContinuation(collector, coroutineContext)
        try {
            errorHandler.invoke(safeCollector, null)
        } finally {
            // Released in finally so the wrapped collector is cleaned up even if the handler
            // throws.
            safeCollector.releaseIntercepted()
        }
    }
}
