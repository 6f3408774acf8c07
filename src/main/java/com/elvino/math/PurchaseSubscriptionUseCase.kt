package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.billing.SubscriptionItem

internal suspend fun purchaseSubscription(owner: PurchaseHandler, item: SubscriptionItem): Result<SubscriptionItem> {
    return try {
        val user = owner.settings.getProfile2()
        // A missing user or uuid fails early without reaching the logger.
        if (user?.uuid == null) {
            return Result.failure(IllegalStateException("Profile token is null!"))
        }

        // Call activateSubscription on the repository (not the DataSync interface)
        owner.repository.activateSubscription(item).map {
            // The user must still be present
            requireNotNull(owner.settings.getProfile2()?.uuid)

            // Then sync subscriptions; the sync result does not change the returned value
            owner.repository.fetchSubscriptions().onSuccess {
                // Store the refreshed billing data
                owner.settings.setBillingData(it.data as BillingDataV2?)
            }
        }.map { item }
    } catch (e: Exception) {
        // Exceptions, including a failed requireNotNull or cast, are logged and returned as a
        // failure instead of thrown.
        ErrorLogger.e(e)
        Result.failure(e)
    }
}
