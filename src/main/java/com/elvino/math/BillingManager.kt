package com.elvino.math

import android.app.Activity
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.billing.BillingClientState
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.main.billing.SubscriptionItem
import kotlinx.coroutines.flow.StateFlow

/**
 * The store side of billing (implemented by PlayBillingManager, provider 44): the Play connection state,
 * the purchase flows for subscriptions and coin packs, and restoring existing subscriptions.
 */
interface BillingManager {
    val userStore: UserPreferences
    val connectionState: StateFlow<BillingClientState>

    /** Waits for the store connection and its loaders; true when the user is subscribed. */
    suspend fun init(): Boolean

    suspend fun launchSubscriptionPurchase(
        activity: Activity,
        item: SubscriptionItem,
        type: SubscriptionFlowType
    ): Result<Any?>

    suspend fun launchCoinsPurchase(activity: Activity, item: CoinsPurchaseItem): Result<Any?>

    /** Restores the user's existing subscriptions. */
    suspend fun fetchPurchases(): Result<Any?>

    // profile: the offers of the profile screen's premium row.

    /** The subscription offers the store has for the app (each product's first offer); empty when none. */
    suspend fun subscriptionOffers(): List<SubscriptionItem>
}
