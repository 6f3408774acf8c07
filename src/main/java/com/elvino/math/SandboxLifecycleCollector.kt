/*
 * Launches the sandbox subscription check once the owner's lifecycle is RESUMED. When already on
 * the main thread, it throws if the lifecycle is destroyed and launches at once if resumed. In
 * every other case it passes SandboxCollectBlock, the main dispatcher and the dispatch flag to
 * suspendWithStateAtLeastUnchecked.
 */
package com.elvino.math

import com.elvino.math.ui.sandbox.SandboxFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle

class SandboxLifecycleCollector(
    private val owner: LifecycleOwner,
    private val fragment: SandboxFragment
) {

    suspend fun CoroutineScope.collect() {
        val lifecycle = owner.lifecycle
        val dispatcher = Dispatchers.Main.immediate
        // False when the caller is already on the main thread, the only path where state is read
        // here.
        val dispatchNeeded = dispatcher.isDispatchNeeded(currentCoroutineContext())

        // Already on the main thread: launch right away when resumed, without waiting
        if (!dispatchNeeded) {
            if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
                throw LifecycleDestroyedException(5)
            }
            // RESUMED is the highest lifecycle state, so this holds only when the owner is
            // resumed.
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                launch(block = SandboxSubscriptionCheckLambda(owner, null, fragment))
                return
            }
        }

        val collectBlock = SandboxCollectBlock(this, owner, fragment, 1)
        LifecycleKt.suspendWithStateAtLeastUnchecked(lifecycle, Lifecycle.State.RESUMED, dispatchNeeded, dispatcher, collectBlock)
    }
}
