/*
 * Serializes and encrypts a purchase, posts it through the repository's API, and maps the response
 * to a Result. Any Exception along the way is logged and returned as a failure.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.PurchaseRequest
import com.elvino.math.data.model.main.auth.PurchaseRequestDTO
import timber.log.Timber

class SendPurchaseRequestJob(
    private val token: String,
    private val productId: String,
    private val orderId: String,
    private val purchaseToken: String,
    private val quantity: Int,
    private val repository: SubscriptionRepositoryImpl,
    private val autoRenew: Boolean
) {
    suspend operator fun invoke(): Result<Any?> {
        return try {
            // Removes everything up to and including the first "test." in the token, so "test.abc"
            // becomes "abc". A token without it is kept whole.
            val json = PurchaseRequest(token.substringAfter("test."), productId, orderId, purchaseToken, quantity).json(false)
            val endData = json?.let { repository.encryptor.encrypt(it) }
            // requireNotNull throws if serialization or encryption gave null, and the catch below
            // turns that into a failure.
            val second = requireNotNull(endData?.second)
            val first = requireNotNull(endData?.first?.let { prepareForRequest(it) })
            val result = repository.apiService.addPurchase(
                PurchaseRequestDTO(second, first, autoRenew)
            )

            repository.asResult(result)
        } catch (e: Exception) {
            Timber.e(e)
            Result.failure(e)
        }
    }
}
