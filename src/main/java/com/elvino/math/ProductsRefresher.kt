package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The fourth billing loader: reads the user's active Play subscriptions and keeps the purchase token
 * of the current one, which a later plan change passes to Play as the subscription it replaces
 * (PlayBillingManager.buildSubscriptionParams). Entitlement itself comes only from the server's
 * billing data; a failed query leaves the stored token as it was.
 */
class ProductsRefresher(private val manager: PlayBillingManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val purchases = manager.queryExistingSubscriptions().getOrElse {
            Timber.e("BillingManager: Failed to fetch active subscriptions: ${it.message}")
            return
        }
        // Play answers only the subscriptions the user still owns.
        val active = purchases.firstOrNull() ?: return
        manager.userStore.currentSubscriptionPurchaseToken = active.purchaseToken
    }
}
