/*
 * Checks that a profile id exists, then fetches subscriptions and fetches them again to store the
 * billing data in settings. The result is whether that second fetch succeeded.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.Status

class ProfileBillingCheck(
    private val owner: PurchaseHandler,
) {

    suspend operator fun invoke(): Result<Boolean> {
        return try {
            val token = owner.settings.getProfile2()?.uuid
            if (token == null) {
                Result.failure(IllegalStateException("Profile token is null!"))
            } else {
                owner.repository.fetchSubscriptions()
                    .map { it.status == Status.SUCCESS }
                    .map {
                        // Runs only when the first fetch returned success; its Result becomes the
                        // final true or false.
                        owner.repository.fetchSubscriptions().onSuccess { billingData ->
                            owner.settings.setBillingData(billingData.data)
                        }
                    }
                    .map { it.isSuccess }
            }
        } catch (e: Exception) {
            // Any exception thrown along the way is logged and returned as a failure rather than
            // rethrown.
            ErrorLogger.e(e)
            Result.failure(e)
        }
    }
}
