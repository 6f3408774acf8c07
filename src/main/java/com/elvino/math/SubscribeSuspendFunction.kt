/*
 * Serializes the subscription item to JSON and encodes it with the repository's PayloadEncoder
 * into a pair. It then sends the order id and normalized purchase token to the subscribe API and
 * returns the repository's handling of the response. Any exception is logged and returned as a
 * failed Result.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.SubscriptionRequest
import com.elvino.math.data.model.main.auth.SubscriptionRequestDTO
import com.elvino.math.data.model.main.billing.SubscriptionItem

class SubscribeSuspendFunction(
    val repository: SubscriptionRepository,
    val item: SubscriptionItem
) {
    suspend fun invokeSuspend(): Result<Any?> {
        return try {
            val requestBody = JsonUtils.toJson(
                SubscriptionRequest(item),
                false
            )
            val subscriptionResult = requestBody?.let {
                (repository.encoder as PayloadEncoder).encode(requestBody)
            }
            // The pair's second element is the order id; a null JSON body or a null element ends
            // here with an exception.
            val orderId = subscriptionResult?.second as String? ?:
                    throw  IllegalArgumentException("Required value was null.")
            val purchaseToken =
                ((subscriptionResult.first as String?)?.let {
                    Helpers.normalize(it)
                } ?: throw  IllegalArgumentException("Required value was null."))
            val entitlementsRequest = SubscriptionRequestDTO(
                orderId,
                purchaseToken,
                true
            )
            val response  = repository.api.subscribe(
                entitlementsRequest
            )
            SubscriptionRepository.handleResponse(repository, response)
        }catch (e : Exception){
            ErrorLogger.e(e)
            Result.failure(e)
        }

    }
}
