/*
 * Collects a flow of the state's value under a 100 ms timeout, ignoring every emitted value, then
 * runs the onSettled callback.
 */
package com.elvino.math

import androidx.compose.runtime.State

class DelayedCallback(
    private val color: State<*>,
    private val onSettled: suspend () -> Unit,
) {

    suspend operator fun invoke() {
        CoroutineUtils.collect(
            CoroutineUtils.timeout(
                FlowBuilders.fromState { color.value },
                timeoutMs = 100L
            )
        ) { }
        onSettled()
    }
}
