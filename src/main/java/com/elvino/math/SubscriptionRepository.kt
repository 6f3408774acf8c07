package com.elvino.math

/**
 * The sandbox subscription manager (implemented by PurchaseHandler): the settings that keep the
 * billing data and the billing backend the sandbox requests go to (see purchaseSubscription in
 * SubscriptionPurchaseJob).
 */
interface SubscriptionRepository {
    val settings: UserPreferences
    val billingProvider: BillingDataSync
}
