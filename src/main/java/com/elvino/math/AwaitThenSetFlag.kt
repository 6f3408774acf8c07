/*
 * Waits for the deferred to complete, then sets the state to true; if await throws, the state is
 * left as it was.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Deferred

class AwaitThenSetFlag(private val context: Deferred<*>,
        private val stateHolder: MutableState<Any?>) {
    
    public suspend fun run() {
        context.await()
        stateHolder.value = true
    }
}
