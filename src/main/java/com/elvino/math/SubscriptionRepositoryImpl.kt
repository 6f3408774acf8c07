package com.elvino.math

import com.android.billingclient.api.Purchase
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.data.model.main.billing.SubscriptionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * Each call switches to Dispatchers.IO and maps the reply through toResult; only that mapping is
 * inside the try, not the apiService call itself.
 */
class SubscriptionRepositoryImpl(
    private val apiService: PaymentMarker,
    private val localStore: BillingApi,
    private val analytics: FirebaseRemoteConfigRepository
) : BillingDataSync {

    // -----------------------------------------------------------------------
    // Internal helpers
    // -----------------------------------------------------------------------

    // Turns a raw API response into a Result; any failure is logged and wrapped.
    private fun ApiResult<PurchaseResponse>.toResult(): Result<PurchaseResponse> = try {
        val body = data
        when {
            // A null body is checked before isSuccessful, so a successful reply with no body still
            // fails.
            body == null -> Result.failure(IOException("Request failed, Please try again later!"))
            // Success needs both isSuccessful and Status.SUCCESS; any other status becomes a
            // ServerException whose message may be null.
            isSuccessful -> when (body.status) {
                Status.SUCCESS -> Result.success(body)
                else -> Result.failure(ServerException(body.data?.message))
            }
            else -> Result.failure(ApiException(code, message))
        }
    } catch (e: Exception) {
        // Only exceptions thrown while mapping are logged; the failures built above are returned
        // without logging.
        Logger.e(e)
        Result.failure(e)
    }

    // -----------------------------------------------------------------------
    // BillingDataSync implementation
    // -----------------------------------------------------------------------

    override suspend fun purchaseCoins(
        amount: Int,
        productId: String
    ): Result<PurchaseResponse> = withContext(Dispatchers.IO) {
        apiService.purchaseCoins(amount, productId).toResult()
    }

    override suspend fun verifyPurchase(
        item: SubscriptionItem,
        purchase: Purchase
    ): Result<PurchaseResponse> = withContext(Dispatchers.IO) {
        apiService.verifyPurchase(item, purchase).toResult()
    }

    override suspend fun savePurchase(
        productId: String,
        orderId: String,
        purchaseToken: String,
        packageName: String,
        quantity: Int,
        isAutoRenewing: Boolean
    ): Result<PurchaseResponse> = withContext(Dispatchers.IO) {
        apiService.savePurchase(
            productId,
            orderId,
            purchaseToken,
            packageName,
            quantity,
            isAutoRenewing
        ).toResult()
    }

    override suspend fun subscribe(item: SubscriptionItem): Result<PurchaseResponse> =
        withContext(Dispatchers.IO) {
            apiService.subscribe(item).toResult()
        }

    override suspend fun restorePurchase(item: SubscriptionItem): Result<PurchaseResponse> =
        withContext(Dispatchers.IO) {
            apiService.restorePurchase(item).toResult()
        }

    override suspend fun acknowledgePurchase(
        item: SubscriptionItem,
        purchase: Purchase
    ): Result<PurchaseResponse> = withContext(Dispatchers.IO) {
        apiService.acknowledgePurchase(item, purchase).toResult()
    }

    override suspend fun getAllPurchases(): Result<PurchaseResponse> =
        withContext(Dispatchers.IO) { apiService.getAllUserPurchases().toResult() }

    override suspend fun getCurrentUserPlans(
        productId: String
    ): Result<PurchaseResponse> = withContext(Dispatchers.IO) {
        apiService.getCurrentUserPlans(productId).toResult()
    }

    override suspend fun getSubscriptionStatus(): Result<PurchaseResponse> =
        withContext(Dispatchers.IO) { apiService.getSubscriptionStatus().toResult() }
}
