package com.elvino.math

import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.elvino.math.data.model.main.billing.SubscriptionItem
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Restores subscriptions: the active Play subscriptions are registered with the backend again, then
 * the server's billing data is re-read. With no active subscription the flow fails.
 */
class RestorePurchasesContinuation(private val owner: PlayBillingManager) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<Any?> {
        val analytics = owner.sbsAnalytics
        return try {
            analytics.trackEvent(SbsEvent.RestoreRequest)
            val purchases = owner.queryExistingSubscriptions().getOrElse { return Result.failure(it) }
            if (purchases.isEmpty()) {
                return Result.failure(IllegalStateException("No subscriptions found"))
            }
            for (purchase in purchases) {
                analytics.trackEvent(SbsEvent.RestoreSubscriptionFound, purchase = purchase)
                // The plan is known only by product id; the stored catalogue gives its prices and period.
                val productId = purchase.products.firstOrNull() ?: continue
                val item = owner.userStore.subscriptions.filterIsInstance<SubscriptionItem>()
                    .firstOrNull { it.productId == productId }
                    ?: continue
                owner.billingRepository.activateSubscription(item, purchase)
                    .getOrElse { return Result.failure(it) }
            }
            owner.billingRepository.fetchSubscriptions().map { response ->
                owner.userStore.setBillingData(response.data)
                analytics.trackEvent(SbsEvent.RestoreSuccess)
                response.data
            }
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure(e)
        }
    }
}
