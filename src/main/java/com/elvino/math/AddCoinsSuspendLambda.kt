/*
 * Builds an AddCoinsRequest, serializes it and encrypts it through apiService into a pair. It then
 * sends the normalized first element and the second element to the local balance update, tagged
 * "android", and maps the store's reply with toResult. Any exception is logged and returned as a
 * failure.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.AddCoinsRequest

private suspend fun SubscriptionRepositoryImpl.addCoins(
    quantity: Int,
    paymentId: String
): Result<Any?> = try {
    val request = AddCoinsRequest(quantity, paymentId)
    val json = request.toJson(false)
    val pair = if (json != null) apiService.encryptToPair(json) else null
    // A null serialization or encryption result makes requireNotNull throw, which the catch turns
    // into a failure.
    val intIv = requireNotNull(pair?.second)
    val encrypted = requireNotNull(pair?.first?.let { normalizeValue(it) })
    val result = localStore.updateUserBalance(encrypted, intIv, "android")
    toResult(result)
} catch (e: Exception) {
    Logger.e(e)
    Result.failure(e)
}
