/*
 * Loads in-app coin products by taking in-app item ids from the stored AndroidPrices config. It
 * queries those ids through the manager, then stores the coin items or logs the failure.
 */
package com.elvino.math

import timber.log.Timber
import com.elvino.math.data.model.main.billing.getCoinItem
import com.elvino.math.data.model.utils.storage.PriceItemType
import com.elvino.math.data.model.utils.storage.Prices

class InAppProductsFetcher(private val manager: PlayBillingManager) {
    suspend fun run() {
        val prices = manager.subscriptionRepo.get(
            Prices::class.java, "AndroidPrices"
        )

        // The built-in coin ids are used only when prices or its items is null; an empty filter
        // result stays an empty list.
        val productIds = prices?.items?.filter { it.type == PriceItemType.InApp }?.mapNotNull { it.id }
            ?: PlayBillingManager.coinProductIds

        val inAppResult = manager.runOnIoDispatcher("inapp", productIds)
        val inAppDetails = inAppResult.getOrNull()?.productDetailsList

        if (inAppDetails != null) {
            manager.userStore.purchases = inAppDetails.mapNotNull { it.getCoinItem() }

        } else {
            Timber.e("BillingManager: Failed to fetch in-app products: ${inAppResult.exceptionOrNull()?.message}")
        }
    }
}
