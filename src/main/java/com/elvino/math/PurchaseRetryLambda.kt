/*
 * Sends a purchase token and, if that throws IOException, logs it, waits and tries once more. A
 * successful result has its data saved through the settings repository, and a failed result's
 * exception is logged.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.PurchaseResponse
import java.io.IOException

internal suspend fun UserSyncManager.purchaseRetry(purchaseToken: String) {
    val initialDelay = 100L // Initial delay in milliseconds
    val maxDelay = 1000L // Maximum delay in milliseconds
    val maxRetries = 1 // Maximum number of retries
    val factor = 2.0 // Exponential factor

    var currentDelay = initialDelay
    var attempt = 0

    // With maxRetries = 1 the loop runs once: a failed first call waits 100 ms (the next delay
    // would be 200), then the call at the end runs. An IOException from that last call is not
    // caught here.
    while (attempt < maxRetries) {
        try {
            handlePurchaseResult(retryWithDefaults { purchase(purchaseToken) })
            return
        } catch (e: IOException) {
            ErrorLogger.e(e)
        }

        DelayHelper.delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        attempt++
    }
    handlePurchaseResult(retryWithDefaults { purchase(purchaseToken) })
}

/**
 * Success and failure are exclusive, so only one of the two branches acts.
 */
private fun UserSyncManager.handlePurchaseResult(result: Result<PurchaseResponse>) {
    if (result.isSuccess) {
        settingsRepository.saveBillingData(result.getOrThrow().data)
    }
    result.exceptionOrNull()?.let { ErrorLogger.e(it) }
}
