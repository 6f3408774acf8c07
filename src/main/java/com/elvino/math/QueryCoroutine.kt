/*
 * Runs the block built from this dispatcher and actionHandler through CoroutineScopes.runIn.
 */
package com.elvino.math

suspend fun IoDispatcher.queryCoroutine(actionHandler: ActionHandler) {
    val session = this
    CoroutineScopes.runIn(runQueryBlock(session, actionHandler))
}
