/*
 * Registers a coin purchase: it saves the purchase locally, marks a product as pending, then asks
 * the billing repository to register the order, retrying on network errors. Both failure and
 * success are logged to analytics. On success it also starts purchase tracking, reports an
 * install-linked purchase event with the configured price, and logs a coin purchase event. The
 * caller gets the registration outcome carrying the Play purchase.
 */
package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.CoinPurchaseEvent
import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent
import com.elvino.math.data.model.main.auth.EventType
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.main.billing.PurchaseInfo

import java.io.IOException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PurchaseAcknowledgeTask(
    private val info: PurchaseInfo,
    private val handler: PlayBillingManager,
    private val orderTag: String,
    private val item: CoinsPurchaseItem,
) {

    suspend operator fun invoke(): Result<Purchase> {
        ErrorLogger.e("Adding Purchase: ${info.token}")
        // The purchase is stored and the pending flag is set before any network call, so both
        // remain even if registration fails.
        handler.purchaseTypeDao.addPurchase(info)
        handler.userStore.setProductPending(true)

        // Network errors are retried with a growing delay; the last attempt is not caught.
        val register = run {
            // With one retry there are at most two calls: an IOException on the first waits 100
            // ms, then the final call runs. A returned failed Result ends the loop at once,
            // without a retry.
            val maxRetries = 1
            val maxDelay = 1000L
            val factor = 2.0
            var currentDelay = 100L
            var attempt = 0
            while (attempt < maxRetries) {
                try {
                    return@run handler.billingRepository.fetchWithParams(
                        orderTag,
                        item.productId,
                        info.uuid,
                        info.orderId,
                        info.token,
                        item.coins.count
                    )
                } catch (e: IOException) {
                    ErrorLogger.e(e)
                }
                delay(currentDelay)
                // The delay doubles and is capped at 1000 ms, for example 100, 200, 400, 800,
                // 1000.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
                attempt += 1
            }
            handler.billingRepository.fetchWithParams(
                orderTag,
                item.productId,
                info.uuid,
                info.orderId,
                info.token,
                item.coins.count
            )
        }.onFailure {
            ErrorLogger.e(it)
            handler.analytics.logEvent(CoinsFlowEvent.PurchaseRegisterFailed, item = item, premiumPurchase = info.purchase)
        }.onSuccess {
            handler.analytics.logEvent(CoinsFlowEvent.PurchaseRegisterSuccess, item = item, premiumPurchase = info.purchase)
            // Tracking is launched and not awaited, so it does not hold back the returned result.
            ApplicationScope.launch { handler.trackPurchase(info) }
            ErrorLogger.e("Tracking Purchase: ${info.token}")

            val price = (handler.subscriptionRepo as AIChatConfigProvider).getPriceConfig(item.productId)?.price
            // The remote event is sent only for a positive install event id, and the price passed
            // with it may be null.
            val ts = handler.userStore.installEventId2.takeIf { it > 0 }
            ts?.let { tsV ->
                handler.remoteRepository(
                    tsV,
                    EventType.Purchase,
                    item.productId,
                    price,
                )
            }

            handler.analyticsManager.logEvent(
                CoinPurchaseEvent(item, info.purchase, (handler.subscriptionRepo as AIChatConfigProvider).getPriceConfig(item.productId))
            )
        }
        return register.map { info.purchase }
    }
}
