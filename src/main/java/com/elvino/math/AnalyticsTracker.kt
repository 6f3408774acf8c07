package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.CoinsFlowEvent
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem

/**
 * Coin purchase funnel analytics (implemented by EventSink, provider 47): one CoinsPurchaseFlowEvent per
 * step, with the chosen pack, an error text and the Play purchase when the step has them.
 */
interface AnalyticsTracker {
    fun logEvent(
        event: CoinsFlowEvent,
        item: CoinsPurchaseItem? = null,
        error: String? = null,
        premiumPurchase: Purchase? = null
    )
}
