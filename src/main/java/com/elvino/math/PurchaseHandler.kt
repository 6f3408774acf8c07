package com.elvino.math

import android.content.Context
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import com.elvino.math.data.model.main.billing.SubscriptionItem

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
) : SubscriptionRepository, SpacerMarker {
    override val billingProvider: BillingDataSync
        get() = repository

    // --- sandbox screen (SandboxVM, DI case 30 passes this handler as its SpacerMarker) ---

    /** The subscriptions the sandbox offers (the list PurchaseOptionsSupplier builds). */
    val subscriptions: List<SubscriptionItem> = listOf(
        SubscriptionItem.WeekTrialSubscriptionTest10Usd,
        SubscriptionItem.WeekNoTrialSubscriptionTest10Usd,
        SubscriptionItem.WeekTrialSubscriptionTest5Usd,
        SubscriptionItem.WeekNoTrialSubscriptionTest5Usd,
        SubscriptionItem.WeekNoTrialSubscriptionHighPrice15Usd,
        SubscriptionItem.WeekTrialSubscriptionHighPrice15Usd,
        SubscriptionItem.ThreeMonthsSubscription,
        SubscriptionItem.YearSubscription
    )

    /** The priority subscriptions, matched against the billing data's priority info. */
    val priorityItems: List<SubscriptionItem> = listOf(
        SubscriptionItem.WeekPriority,
        SubscriptionItem.WeekTrialPriority,
        SubscriptionItem.WeekPriorityDiscount,
        SubscriptionItem.WeekTrialPriorityDiscount
    )

    /** The coin packs the sandbox can add (the list PurchaseOptionsSupplier builds). */
    val coinPackages: List<CoinsPurchaseItem> = listOf(
        CoinsPurchaseItem.Coin1,
        CoinsPurchaseItem.Coin3,
        CoinsPurchaseItem.Coin5,
        CoinsPurchaseItem.Coin7,
        CoinsPurchaseItem.Coin10,
        CoinsPurchaseItem.Coin20,
        CoinsPurchaseItem.Coin40,
        CoinsPurchaseItem.Coin60,
        CoinsPurchaseItem.Coin120
    )

    /** The billing backend that PurchaseVerifier calls. */
    val billing: BillingDataSync
        get() = repository

    /** POST billing/sandbox/stage with the stage [id], then the billing data is re-read (PurchaseVerifier). */
    suspend fun switchStage(id: Int): Result<Any?> = PurchaseVerifier(this, id).verify()

    /** Sandbox top-up (POST user/balance), then the billing data is re-read. */
    suspend fun addCoins(item: CoinsPurchaseItem): Result<Any?> = purchaseCoinsCoroutine(this, item)

    /**
     * Sandbox subscription request (POST billing/add/subscription or billing/add/priority-subscription
     * for a priority item), then the billing data is re-read; the server decides what it grants.
     */
    suspend fun purchaseSubscription(item: SubscriptionItem): Result<Any?> {
        if (item in priorityItems) {
            if (settings.getProfile2()?.uuid == null) return Result.failure(IllegalStateException("Profile token is null!"))
            return repository.activateSubscription(item, null, SubscriptionFlowType.Priority)
                .onSuccess { refreshBillingData() }
                .map { item }
        }
        val handler: SubscriptionRepository = this
        return handler.purchaseSubscription(item)
    }

    /**
     * The billing API removes sandbox purchases only all at once (POST billing/reset/sandbox), so
     * removing the current one resets the sandbox.
     */
    suspend fun removeSubscription(item: SubscriptionItem): Result<Any?> = resetSubscriptions()

    /** POST billing/reset/sandbox, then the billing data is re-read. */
    suspend fun resetSubscriptions(): Result<Any?> {
        val billing = repository as? SubscriptionRepositoryImpl
            ?: return Result.failure(IllegalStateException("No billing backend for the sandbox reset"))
        return billing.resetSandbox().onSuccess { refreshBillingData() }
    }

    private suspend fun refreshBillingData() {
        repository.fetchSubscriptions().onSuccess { settings.setBillingData(it.data as BillingDataV2?) }
    }
}
