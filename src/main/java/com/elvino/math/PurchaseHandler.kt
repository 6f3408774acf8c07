package com.elvino.math

import android.content.Context

/**
 * The sandbox purchase handler (ServiceModule.provideSessionRepository, provider 84): test purchases
 * of subscriptions (purchaseSubscription) and coins (purchaseCoinsCoroutine) registered with the
 * billing backend as sandbox requests, after which the server's billing data is stored in [settings].
 * No Play purchase is made or faked; the server decides the sandbox entitlement.
 */
class PurchaseHandler(
    val context: Context,
    override val settings: UserPreferences,
    val repository: BillingDataSync
) : SubscriptionRepository {
    override val billingProvider: BillingDataSync
        get() = repository
}
