/*
 * Loads subscription products and stores them in userStore, taking product ids from the remote
 * "AndroidPrices" config or, when that config or its items are missing, from the built-in list.
 */
package com.elvino.math

import timber.log.Timber
import com.elvino.math.data.model.main.billing.subscriptionItem
import com.elvino.math.data.model.utils.storage.PriceItemType
import com.elvino.math.data.model.utils.storage.Prices

internal suspend fun PlayBillingManager.loadSubscriptions() {
    val prices = subscriptionRepo.getConfig(Prices::class.java, "AndroidPrices")
    // Only items of type Subscription are kept, so a config with no such items yields an empty id
    // list rather than the fallback.
    val productIds =
        prices?.items?.mapNotNull { it.takeIf { it.type == PriceItemType.Subscription }?.id }
            ?: PlayBillingManager.subscriptionProductIds
    val result = runOnIoDispatcher("subs", productIds)
    val products = result.getOrNull()?.productDetailsList
    if (products == null) {
        Timber.e("BillingManager: Failed to fetch subscriptions: ${result.exceptionOrNull()?.message}")
    } else {
        val items = products.mapNotNull { it.subscriptionItem }
        userStore.subscriptions = items
    }
}
