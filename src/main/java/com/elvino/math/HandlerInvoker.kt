/*
 * Forwards each value passed to invoke unchanged to the wrapped continuation handler.
 */
package com.elvino.math

internal class HandlerInvoker(private val handler: ContinuationHandler) {
    suspend fun invoke(value: Any?) {
        handler.handle(value)
    }
}
