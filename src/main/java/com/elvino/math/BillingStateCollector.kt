/*
 * Collects billing client states from a flow and, for some states, wakes the coroutine waiting on
 * the billing manager's stored continuation. Each emitted value goes from emit to onBillingState,
 * which may first refresh billing data before resuming.
 */
package com.elvino.math

import com.elvino.math.data.model.main.billing.BillingClientState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

class BillingStateCollector(private val billingManager: PlayBillingManager) : FlowCollector<BillingClientState> {
    private suspend fun onBillingState(state: BillingClientState) {
        // Dispatches on the declaration order of the billing states
        when (state.ordinal) {
            // On ordinal 1, four loaders run at once on the app-wide scope, and joinAll suspends
            // until all of them finish, so the waiting coroutine resumes only afterwards.
            1 -> {
                joinAll(
                    AppScope.scope.launch { billingManager.loadSubscriptions() },
                    AppScope.scope.launch { InAppProductsFetcher(billingManager).run() },
                    AppScope.scope.launch { with(PurchaseRefresher) { billingManager.refreshPurchases() } },
                    AppScope.scope.launch { ProductsRefresher(billingManager)(this) }
                )
            }
            2, 3, 4 -> {
                // Handled by continuation resume below
            }
            else -> return
        }
        // Other ordinals return early and leave the continuation alone; clearing it after resuming
        // stops a later state from resuming the same continuation twice, which would throw.
        billingManager.continuation?.resume(Unit)
        billingManager.continuation = null
    }

    override suspend fun emit(value: BillingClientState) {
        onBillingState(value)
    }
}
