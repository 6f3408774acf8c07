/*
 * Delegates to lifeCycleHelper.awaitState for the given state and returns its result unchanged.
 */
package com.elvino.math

private suspend fun LifecycleStateAwaiter.awaitLifecycle(state: androidx.lifecycle.b): Any? =
    lifeCycleHelper.awaitState(state)
