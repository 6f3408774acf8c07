/*
 * Suspending call that builds a subscription request for the current user and serialises it to
 * JSON. It encrypts the JSON into a pair and sends the resulting DTO to the owner's local store,
 * returning owner.toResult of that call. Any exception along the way is logged and returned as
 * Result.failure instead of being thrown.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.SubscriptionRequest
import com.elvino.math.data.model.main.auth.SubscriptionRequestDTO
import com.elvino.math.data.model.main.billing.SubscriptionItem
import kotlinx.coroutines.CoroutineScope

class SubscriptionRequestCall(
    private val owner: BillingApi,
    private val item: SubscriptionItem
) : suspend (CoroutineScope) -> Result<Any?> {

    override suspend fun invoke(scope: CoroutineScope): Result<Any?> {
        return try {
            val request =
                SubscriptionRequest(
                    item,
                    (owner.analytics).currentUserId()
                )
            val jsonRequest =
                CommonUtils2.toJson2(
                    request,
                    false
                )
            // A null JSON string leaves encrypted null, which makes the DTO construction below
            // throw.
            val encrypted = jsonRequest?.let {
                (owner.apiService).encryptToPair(
                    it
                )
            }
            // The pair's second element becomes the DTO's first argument, and its first element,
            // passed through prepareMessage, becomes the second. A missing part throws
            // IllegalArgumentException, which the catch turns into a failure.
            val requestDTO =
                SubscriptionRequestDTO(
                    encrypted?.second
                        ?: throw IllegalArgumentException("Required value was null."),
                    encrypted.let {   it?.first
                        ?.let(CursorColumns::prepareMessage) }
                        ?: throw IllegalArgumentException("Required value was null."),
                    true
                )

            owner.toResult(
                owner.localStore
                    .addSubscription(
                        requestDTO
                    )
            )
        } catch (e: Exception) {
            ErrorLogger.e(
                e
            )
            Result.failure(
                e
            )
        }
    }
}
