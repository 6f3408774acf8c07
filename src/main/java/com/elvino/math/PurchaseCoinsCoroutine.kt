/*
 * Buys coins for a user with a profile, then refreshes subscription billing data in settings,
 * returning Result.success(item) or a failure.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2
import com.elvino.math.data.model.main.auth.PurchaseResponse
import com.elvino.math.data.model.main.billing.CoinsPurchaseItem
import java.util.UUID

suspend fun purchaseCoinsCoroutine(handler: PurchaseHandler, item: CoinsPurchaseItem): Result<Any?> {
        return try {
            val user = handler.settings.getProfile2()
            // No purchase is attempted without a profile uuid.
            if (user?.uuid == null) return Result.failure(IllegalStateException("Profile token is null!"))
            
            val repository = handler.repository as SubscriptionRepositoryImpl
            val plid = item.productId
            val v4 = UUID.randomUUID().toString()
            val iid = UUID.randomUUID().toString()
            val ostid = UUID.randomUUID().toString()
            val coinCount = item.coins.count
            
            val purchase = repository.purchaseCoins(coinCount, v4)
            // A failed purchase Result is returned unchanged and not logged.
            if (purchase.isFailure) return purchase
            
            val currentUser = handler.settings.getProfile2()
            // The profile is read again after the purchase. If it is gone, this throw reaches the
            // catch below, which logs it and returns a failure.
            if (currentUser?.uuid == null) throw IllegalArgumentException("Required value was null.")
            
            // A failed refresh does not fail the purchase
            val sub = repository.fetchSubscriptions()
            if (sub.isSuccess) {
                // If the data is not a PurchaseResponse, this cast throws and the call returns a
                // failure even though the purchase went through.
                val billingResponse = sub.getOrThrow() as PurchaseResponse<*>
                handler.settings.setBillingData(billingResponse.data as BillingDataV2?)
            }
            
            Result.success(item)
        } catch (e: Exception) {
            ErrorLogger.e(e)
            Result.failure(e)
        }
}
