/*
 * Activates a plan through the billing provider, then fetches and stores the billing data,
 * returning the item. A missing profile uuid fails first, and caught exceptions are logged and
 * returned as failures.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.billing.SubscriptionItem

suspend fun SubscriptionRepository.purchaseSubscription(
    subscriptionItem: SubscriptionItem,
): Result<SubscriptionItem> {
    return try {
        // 1. Ensure UUID is not null
        val user = settings.getProfile2()
        if (user?.uuid == null) {
            return Result.failure(IllegalStateException("Profile token is null!"))
        }

        // 2. Execute restore
        billingProvider.activateSubscription(subscriptionItem)
            .map {
                // Throws if the uuid was cleared while activation ran, and the catch below returns
                // that as the failure.
                requireNotNull(settings.getProfile2()?.uuid)
                // 3. Fetch and store locally
                billingProvider.fetchSubscriptions()
                    .onSuccess { response -> settings.setBillingData(response.data as BillingDataV2?) }
            }
            .map { subscriptionItem }
    } catch (e: Exception) {
        timber.log.Timber.e(e)
        Result.failure(e)
    }
}
