/*
 * Runs applyReferral through handleResponse, logging any exception and returning it as a failure.
 */
package com.elvino.math

suspend fun SubscriptionRepositoryImpl.fetchConfigValue(key: String) = try {
    handleResponse(localStore.applyReferral(key))
} catch (e: Exception) {
    ErrorLogger.e(e)
    Result.failure(e)
}
