/*
 * Resets the owner's local sandbox under "android" and maps it through toResult; any Exception is
 * logged and returned as Result.failure instead of being thrown.
 */
package com.elvino.math

import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class AndroidIdFetcher(private val owner: SubscriptionRepositoryImpl) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Response> {
        return try {
                val db = owner.localStore.resetSandbox("android")
                owner.toResult(db)
        } catch (e: Exception) {
            LogHelper.e(e)
            Result.failure(e)
        }
    }
}
