/*
 * Runs the stored suspending block with the stored argument and returns its result.
 */
package com.elvino.math

class SuspendBlockInvoker(
    private val argument: Any?,
    private val block: suspend (Any?) -> Any?
) {
    suspend fun invokeSuspend() = block(argument)
}
