/*
 * Wraps the billing API calls for subscriptions, coin purchases, referral codes and the sandbox,
 * each run on Dispatchers.IO and returned as a Result<PurchaseResponse<T>>. Calls that carry a
 * purchase body first serialise it to JSON with Gson and encrypt it. The IV and ciphertext then go
 * into a DTO with a sandbox flag before the apiService call. Replies pass through toResult, which
 * checks body presence, HTTP success and the body's status, in that order. sync builds on
 * fetchSubscriptions to list the subscription entries that have a product id. The class holds no
 * state besides its injected collaborators.
 */
package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.common.analylics.billing.SubscriptionFlowType
import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.Data
import com.elvino.math.data.model.main.auth.PurchaseRequest
import com.elvino.math.data.model.main.auth.PurchaseRequestDTO
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.auth.SubscriptionRequest
import com.elvino.math.data.model.main.auth.SubscriptionInfoItem
import com.elvino.math.data.model.main.auth.SubscriptionRequestDTO
import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.data.model.main.billing.SubscriptionItem
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import retrofit2.Response

/**
 * Each call switches to Dispatchers.IO and maps the reply through toResult; only that mapping is
 * inside the try, not the apiService call itself. The encrypted requests (subscriptions, coin
 * purchases) are sealed with the billing cipher (encryptor).
 */
class SubscriptionRepositoryImpl(
    private val encryptor: PaymentMarker,
    private val apiService: BillingApi,
    private val analytics: FirebaseRemoteConfigRepository
) : BillingDataSync, BillingProvider {

    // -----------------------------------------------------------------------
    // Internal helpers
    // -----------------------------------------------------------------------

    // Turns a raw API response into a Result; any failure is logged and wrapped.
    private fun <T : Data> Response<PurchaseResponse<T>>.toResult(): Result<PurchaseResponse<T>> = try {
        val body = data
        // The checks run in order. A missing body fails with IOException even for an HTTP error,
        // so ApiException only arises when an unsuccessful reply still has a body. A successful
        // reply with any status other than SUCCESS becomes a ServerException carrying the body's
        // data message, which may be null.
        when {
            body == null -> Result.failure(IOException("Request failed, Please try again later!"))
            isSuccessful -> when (body.status) {
                Status.SUCCESS -> Result.success(body)
                else -> Result.failure(ServerException(body.data?.message))
            }
            else -> Result.failure(ApiException(code, message))
        }
    } catch (e: Exception) {
        ErrorLogger.e(e)
        Result.failure(e)
    }

    // Encrypts [request] as JSON with the billing cipher: first = IV, second = ciphertext.
    private fun encrypted(request: Any): Pair<String, String> {
        val json = Gson().toJson(request)
        // A null pair from the encryptor throws IllegalArgumentException here, and the casts below
        // throw ClassCastException if either element is not a String. This runs before the API
        // call and outside toResult, so the caller gets the exception rather than a failed Result.
        val pair = requireNotNull(encryptor.encryptToPair(json))
        return Pair(pair.first as String, pair.second as String)
    }

    private fun subscriptionDto(request: SubscriptionRequest, isSandbox: Boolean): SubscriptionRequestDTO {
        // The DTO takes the ciphertext before the IV, the reverse of the pair's order, so keep the
        // two names straight when changing either side.
        val (iv, data) = encrypted(request)
        return SubscriptionRequestDTO(data, iv, isSandbox)
    }

    // -----------------------------------------------------------------------
    // BillingDataSync implementation
    // -----------------------------------------------------------------------

    override suspend fun purchaseCoins(
        amount: Int,
        productId: String
    ): Result<PurchaseResponse<Data>> = withContext(Dispatchers.IO) {
        apiService.purchaseCoins(amount, productId).toResult()
    }

    override suspend fun verifyPurchase(
        item: SubscriptionItem,
        purchase: Purchase
    ): Result<PurchaseResponse<Data>> = withContext(Dispatchers.IO) {
        apiService.verifyPurchase(item, purchase).toResult()
    }

    override suspend fun savePurchase(
        productId: String,
        orderId: String,
        purchaseToken: String,
        packageName: String,
        quantity: Int,
        isAutoRenewing: Boolean
    ): Result<PurchaseResponse<Data>> = withContext(Dispatchers.IO) {
        apiService.savePurchase(
            productId,
            orderId,
            purchaseToken,
            packageName,
            quantity,
            isAutoRenewing
        ).toResult()
    }

    override suspend fun subscribe(item: SubscriptionItem): Result<PurchaseResponse<Data>> =
        withContext(Dispatchers.IO) {
            apiService.subscribe(item).toResult()
        }

    override suspend fun restorePurchase(item: SubscriptionItem): Result<PurchaseResponse<BillingDataV2>> =
        withContext(Dispatchers.IO) {
            apiService.restorePurchase(item).toResult()
        }

    override suspend fun acknowledgePurchase(
        item: SubscriptionItem,
        purchase: Purchase
    ): Result<PurchaseResponse<Data>> = withContext(Dispatchers.IO) {
        apiService.acknowledgePurchase(item, purchase).toResult()
    }

    override suspend fun getAllPurchases(): Result<PurchaseResponse<BillingDataV2>> =
        withContext(Dispatchers.IO) { apiService.getAllUserPurchases().toResult() }

    override suspend fun getCurrentUserPlans(
        productId: String
    ): Result<PurchaseResponse<BillingDataV2>> = withContext(Dispatchers.IO) {
        apiService.getCurrentUserPlans(productId).toResult()
    }

    override suspend fun getSubscriptionStatus(): Result<PurchaseResponse<BillingDataV2>> =
        withContext(Dispatchers.IO) { apiService.getSubscriptionStatus().toResult() }

    // -----------------------------------------------------------------------
    // The calls the app's flows make (CoinsPurchaseFlow, SubscriptionPurchaseFlow, the sandbox,
    // InviteFragmentVM)
    // -----------------------------------------------------------------------

    // POST billing/show/v2.
    override suspend fun fetchSubscriptions(): Result<PurchaseResponse<BillingDataV2>> =
        withContext(Dispatchers.IO) { apiService.getBilling().toResult() }

    override suspend fun activateSubscription(
        item: SubscriptionItem,
        purchase: Purchase?,
        type: SubscriptionFlowType
    ): Result<PurchaseResponse<Data>> = withContext(Dispatchers.IO) {
        // Without a Play purchase only a sandbox request (random transaction ids) can be sent.
        val dto = if (purchase != null) {
            subscriptionDto(SubscriptionRequest(item, purchase), isSandbox = false)
        } else {
            subscriptionDto(SubscriptionRequest(item), isSandbox = true)
        }
        // The when yields the chosen endpoint's response, so a single toResult covers both the
        // ordinary and the priority subscription.
        when (type) {
            SubscriptionFlowType.Subscription -> apiService.addSubscription(dto)
            SubscriptionFlowType.Priority -> apiService.addPrioritySubscription(dto)
        }.toResult()
    }

    // Registers a bought coin pack for the user [userUuid] (its session): POST billing/add with the
    // encrypted PurchaseRequest, [uuid] being the stored purchase's.
    override suspend fun fetchWithParams(
        userUuid: String,
        productId: String,
        uuid: String,
        orderId: String,
        purchaseToken: String,
        coins: Int
    ): Result<PurchaseResponse<Data>> = withContext(Dispatchers.IO) {
        // As in subscriptionDto, the ciphertext goes first in the DTO; the sandbox flag is always
        // false here.
        val (iv, data) = encrypted(PurchaseRequest(productId, uuid, orderId, purchaseToken, coins))
        apiService.addPurchase(userUuid, PurchaseRequestDTO(data, iv, false)).toResult()
    }

    // Switches the sandbox's billing stage: POST billing/sandbox/stage.
    override suspend fun fetchWithCode(code: Int, id: String): Result<PurchaseResponse<Data>> =
        withContext(Dispatchers.IO) { apiService.fetchWithCode(code, id).toResult() }

    // Redeems an invite code: POST billing/referral.
    override suspend fun fetchUserPlan(code: String): Result<PurchaseResponse<Data>> =
        withContext(Dispatchers.IO) { apiService.applyReferral(code).toResult() }

    override suspend fun sync(): List<SubscriptionInfoItem> {
        // Any failed call, a missing data or a missing subscriptionInfo ends in an empty list, so
        // an error cannot be told apart from having no subscriptions.
        val subscriptions = fetchSubscriptions().getOrNull()?.data?.subscriptionInfo ?: return emptyList()
        // Keeps the android, apple and web2app entries in that order, dropping null ones and those
        // with a null or blank productId. For example, android with a product id, apple null and
        // web2app blank gives a one-item list.
        return listOfNotNull(subscriptions.android, subscriptions.apple, subscriptions.web2app)
            .filter { !it.productId.isNullOrBlank() }
    }

    // Clears the user's sandbox purchases: POST billing/reset/sandbox (as AndroidIdFetcher).
    suspend fun resetSandbox(): Result<PurchaseResponse<Data>> =
        withContext(Dispatchers.IO) { apiService.resetSandbox("android").toResult() }
}
