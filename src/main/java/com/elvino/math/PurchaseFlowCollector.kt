/*
 * Launches a purchase flow block for a coin item once the lifecycle host reaches the resumed
 * stage. When the immediate main dispatcher needs no dispatch and the stage is already reached,
 * the block starts at once. Otherwise a deferred launch waits on the lifecycle.
 */
package com.elvino.math

import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.ui.sandbox.SandboxFragment

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class PurchaseFlowCollector(
    @JvmField val lifecycleOwner: LifecycleHost,
    @JvmField val fragment: SandboxFragment,
    @JvmField val item: CoinsPurchaseItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val lifecycle = lifecycleOwner.lifecycle
        val owner = lifecycleOwner
        val stage = LifecycleStage.RESUMED
        val primary = DispatcherSet.primary
        val dispatcher = (MainDispatcherHolder.dispatcher as MainDispatcher).immediate
        coroutineContext
        val dispatchNeeded = dispatcher.needsDispatch()
        if (!dispatchNeeded) {
            // A destroyed lifecycle fails at once with StageException(5) instead of being awaited.
            if (lifecycle.currentStage() == LifecycleStage.DESTROYED) {
                throw StageException(5)
            }
            // already resumed: launch right away
            if (lifecycle.currentStage() >= stage) {
                Launcher.launch(scope, null, 0, PurchaseFlowBlock(owner, null, fragment, item), 3)
                return
            }
        }
        // This is reached when a dispatch is needed or the stage is still below resumed.
        val task = DeferredLaunch(scope, owner, fragment, item, 4)
        LifecycleAwait.awaitStage(lifecycle, stage, dispatchNeeded, dispatcher, task)
    }
}
