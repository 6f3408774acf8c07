package com.elvino.math

import kotlinx.coroutines.CoroutineScope

// Runs ii5.e from 1f with a 3000 ms spec, handing updates to the state callback.
class DelayedTrigger(private val controller: mj5) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val spec = ii5.N(3000, 0, cc2.b, 2)
        // ii5.e starts at 1f, and each update is handed to the controller.
        ii5.e(1.0f, spec, SwitchedLambda(controller, 17))
    }
}
