/*
 * Performs an OAuth login with the given code and provider name and converts the API response to a
 * Result; any failure other than cancellation is logged and returned as a failed Result.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.OAuthProvider
import kotlin.coroutines.cancellation.CancellationException

class OAuthLoginCoroutine(
    private val authRepository: AuthRepositoryImpl,
    private val authCode: String,
    private val provider: OAuthProvider
) {
    suspend fun invokeSuspend(): Result<Any?> {
        try {
            return authRepository.toResult(authRepository.api.oauthLogin(authCode, provider.name))
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation still propagates.
            if (e is CancellationException) throw e
            // Any other exception is logged and returned as a failure instead of propagating.
            ErrorLogger.e(e)
            return Result.failure(e)
        }
    }
}
