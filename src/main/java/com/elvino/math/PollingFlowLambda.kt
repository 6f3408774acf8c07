/*
 * When enabled is true, passes the value awaited from a flow built over flow to onResult.
 */
package com.elvino.math

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun pollFlow(enabled: State<*>, onResult: (Any?) -> Unit, flow: MutableState<*>) {
    // A non-Boolean value makes this cast throw.
    if(enabled.value as Boolean) {
        val value = CoroutineUtils.awaitValue(CoroutineUtils.toCoinsFlow(CursorColumns.wrap(LazyStateGetter(flow, 3))))
        onResult(value)
    }
}
