/*
 * Starts a navigation host setup coroutine once the owner's lifecycle is at least STARTED. When no
 * dispatch is needed and the state is already reached, it launches right away. Otherwise it hands
 * a block to a state awaiter together with the dispatcher.
 */
package com.elvino.math

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

class LifecycleLaunchAction(
    val lifecycleOwner: LifecycleOwner,
    val fragment: Fragment,
    val navHostFragment: NavHostFragment,
    val items: List<Any>,
    val startIndex: Int,
    val rawFlags: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val lifecycle = lifecycleOwner.lifecycle
        val targetState = Lifecycle.State.STARTED

        // Immediate main dispatcher decides whether the block may run in place
        val dispatcher = (MainDispatcherHolder.dispatcher as HandlerDispatcher).immediate
        val dispatchNeeded = dispatcher.needsDispatch()

        if (!dispatchNeeded) {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // A DESTROYED lifecycle can never reach STARTED again, so this path throws rather
                // than launching.
                throw LifecycleDestroyedException(5)
            }
            // Lifecycle.State is ordered, so RESUMED also passes this check, while CREATED or
            // INITIALIZED fall through to the awaiter.
            if (lifecycle.currentState >= targetState) {
                CoroutineLauncher.launch(
                    scope,
                    null,
                    0,
                    NavHostSetupCoroutine(lifecycleOwner, null, fragment, navHostFragment, items, startIndex, rawFlags),
                    3
                )
                return
            }
        }

        // Otherwise wait until the lifecycle reaches the target state
        val block = StateAtLeastBlock(scope, lifecycleOwner, fragment, navHostFragment, items, startIndex, rawFlags)
        // This is reached when dispatch is needed, or when the state is below STARTED. The
        // dispatchNeeded flag and the immediate dispatcher go to the awaiter with the block.
        LifecycleStateAwaiter.suspendWithStateAtLeast(lifecycle, targetState, dispatchNeeded, dispatcher, block)
    }
}
