package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.SbsEvent
import com.elvino.math.data.model.main.billing.SubscriptionItem

/**
 * Subscription funnel analytics (implemented by SubscriptionFunnelTracker, provider 46): one
 * SubscriptionFunnelEvent per step, with a reason, the selected plan and the Play purchase when known.
 */
interface AnalyticsUseCase {
    fun trackEvent(
        event: SbsEvent,
        reason: String? = null,
        selectedProduct: SubscriptionItem? = null,
        purchase: Purchase? = null
    )
}
