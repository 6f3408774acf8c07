package com.elvino.math

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Thrown to a wait for a lifecycle state when the lifecycle is destroyed first. */
class LifecycleDestroyedException(val kind: Int = 0) : CancellationException("The lifecycle was destroyed")

/**
 * Runs [block] once the lifecycle is at least [state], on [dispatcher] when [dispatchNeeded];
 * fails with [LifecycleDestroyedException] when the lifecycle is destroyed first.
 */
suspend fun <R> Lifecycle.whenStateAtLeast(
    state: Lifecycle.State,
    dispatchNeeded: Boolean,
    dispatcher: CoroutineDispatcher,
    block: () -> R,
): R {
    if (currentState == Lifecycle.State.DESTROYED) throw LifecycleDestroyedException()
    return if (dispatchNeeded) withContext(dispatcher) { withStateAtLeast(state, block) }
    else withStateAtLeast(state, block)
}

/** The sheet setups run on a lifecycle that has reached STARTED; anything earlier is a caller error. */
fun initLifecycle(owner: androidx.lifecycle.LifecycleOwner) {
    check(owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) { "Set up before the lifecycle started" }
}
