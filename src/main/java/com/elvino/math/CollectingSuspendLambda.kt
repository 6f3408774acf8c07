/*
 * Runs a suspending block with the given scope as its receiver.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.runCollecting(block: suspend CoroutineScope.() -> Unit) = block()
