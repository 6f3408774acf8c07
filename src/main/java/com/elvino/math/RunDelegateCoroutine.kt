/*
 * Passes block to this context's execute and suspends until that call returns.
 */
package com.elvino.math

suspend fun DelegateContext.runDelegate(block: CoroutineBehavior) {
    execute(block)
}
