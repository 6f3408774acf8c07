package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.Data
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.auth.SubscriptionInfoItem
import com.elvino.math.data.model.main.billing.SubscriptionItem

/**
 * The billing backend (implemented by SubscriptionRepositoryImpl over BillingApi, provider 38). The
 * server's billing data is the only source of entitlement.
 */
interface BillingDataSync {
    /** POST billing/show/v2: the user's balance, subscription and sandbox state. */
    suspend fun fetchSubscriptions(): Result<PurchaseResponse<BillingDataV2>>

    /**
     * Registers a bought subscription (POST billing/add/subscription, or billing/add/priority-subscription
     * for [type] Priority). Without a Play [purchase] the request is a sandbox one.
     */
    suspend fun activateSubscription(
        item: SubscriptionItem,
        purchase: Purchase? = null,
        type: SubscriptionFlowType = SubscriptionFlowType.Subscription
    ): Result<PurchaseResponse<Data>>

    /**
     * Registers a bought coin pack of the user [userUuid] (POST billing/add): the pack's product,
     * the stored purchase's [uuid], Play's order id and token, and the coins it adds.
     */
    suspend fun fetchWithParams(
        userUuid: String,
        productId: String,
        uuid: String,
        orderId: String,
        purchaseToken: String,
        coins: Int
    ): Result<PurchaseResponse<Data>>

    /** Switches the sandbox to the billing stage [code] for the user [id] (POST billing/sandbox/stage). */
    suspend fun fetchWithCode(code: Int, id: String): Result<PurchaseResponse<Data>>

    /** Redeems the referral [code] for the signed-in user (POST billing/referral). */
    suspend fun fetchUserPlan(code: String): Result<PurchaseResponse<Data>>

    // The plain billing calls (BillingApi's unencrypted endpoints).

    suspend fun purchaseCoins(amount: Int, productId: String): Result<PurchaseResponse<Data>>

    suspend fun verifyPurchase(item: SubscriptionItem, purchase: Purchase): Result<PurchaseResponse<Data>>

    suspend fun savePurchase(
        productId: String,
        orderId: String,
        purchaseToken: String,
        packageName: String,
        quantity: Int,
        isAutoRenewing: Boolean
    ): Result<PurchaseResponse<Data>>

    suspend fun subscribe(item: SubscriptionItem): Result<PurchaseResponse<Data>>

    suspend fun restorePurchase(item: SubscriptionItem): Result<PurchaseResponse<BillingDataV2>>

    suspend fun acknowledgePurchase(item: SubscriptionItem, purchase: Purchase): Result<PurchaseResponse<Data>>

    suspend fun getAllPurchases(): Result<PurchaseResponse<BillingDataV2>>

    suspend fun getCurrentUserPlans(productId: String): Result<PurchaseResponse<BillingDataV2>>

    suspend fun getSubscriptionStatus(): Result<PurchaseResponse<BillingDataV2>>

    /**
     * The purchases that the billing service lists for the signed-in user (billing/show/v2: the
     * platform subscriptions with a product id), for UserSyncManager to sync; empty when none or
     * when the billing state can't be read.
     */
    suspend fun sync(): List<SubscriptionInfoItem>
}
