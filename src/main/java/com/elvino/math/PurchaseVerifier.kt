/*
 * Checks a purchase for the stored profile. It requires a profile uuid, fetches with the billing
 * code and the profile id, then fetches subscriptions and saves their data to settings. Thrown
 * exceptions are logged and returned as failures.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.BillingDataV2

class PurchaseVerifier(private val holder: PurchaseHandler, private val billingType: Int) {
    suspend fun verify(): Result<Boolean> {
        try {
            val profileToken = holder.settings.profile2?.uuid
            if (profileToken == null) return Result.failure(IllegalStateException("Profile token is null!"))

            holder.billing.fetchWithCode(
                code = billingType,
                id = holder.settings.profile2?.id.longOrZero().toString(),
            ).getOrElse {
                return Result.failure(it)
            }

            // Rechecks the uuid after the suspending fetch; a null here throws into the catch
            // below.
            requireNotNull(holder.settings.profile2?.uuid)
            val subscriptions = holder.billing.fetchSubscriptions()
            subscriptions.onSuccess { holder.settings.setBillingData(it.data as BillingDataV2?) }

            // A failed subscription fetch still gives success(false), not a failure.
            return Result.success(subscriptions.isSuccess)
        } catch (e: Exception) {
            ErrorLogger.e(e)
            return Result.failure(e)
        }
    }
}
