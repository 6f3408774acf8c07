package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent
import com.elvino.math.data.model.common.analylics.billing.CoinsPurchaseFlowEvent
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

/**
 * Coin purchase funnel tracker (provider 47), the coins twin of SubscriptionFunnelTracker. The screen
 * starts a session (BuyCoinsFragmentVM.logScreenShow sets sessionId, eventIndex, sessionStartedAt and
 * launchSource); each later step is one CoinsPurchaseFlowEvent with the next index and the elapsed time.
 */
class EventSink(
    val eventLogger: AnalyticsManager,
    private val remoteConfig: FirebaseRemoteConfigRepository
) : AnalyticsTracker {

    val sessionId = AtomicReference(UUID.randomUUID().toString())
    val eventIndex = AtomicInteger(0)
    val sessionStartedAt = AtomicLong(System.currentTimeMillis())
    val launchSource = AtomicReference(CoinsScreenLaunchSource.Undefined)

    override fun logEvent(
        event: CoinsFlowEvent,
        item: CoinsPurchaseItem?,
        error: String?,
        premiumPurchase: Purchase?
    ) {
        // The price entry is looked up only for a known pack, as in SubscriptionFunnelTracker.
        val priceConfig = item?.let { (remoteConfig as AIChatConfigProvider).getPriceConfig(it.productId) }
        eventLogger.logEvent(
            CoinsPurchaseFlowEvent(
                event,
                sessionId.get(),
                eventIndex.getAndIncrement(),
                System.currentTimeMillis() - sessionStartedAt.get(),
                launchSource.get(),
                error,
                item,
                premiumPurchase,
                priceConfig
            )
        )
    }
}
