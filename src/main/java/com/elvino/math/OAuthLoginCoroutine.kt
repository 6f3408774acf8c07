package com.elvino.math

import com.elvino.math.data.model.main.auth.OAuthProvider

class OAuthLoginCoroutine(
    private val authRepository: AuthRepositoryImpl,
    private val authCode: String,
    private val provider: OAuthProvider
) {
    suspend fun invokeSuspend(): Result<Any?> {
        try {
            return authRepository.toResult(authRepository.api.oauthLogin(authCode, provider.name))
        } catch (e: Exception) {
            // Any exception is logged and returned as a failure instead of propagating.
            ErrorLogger.e(e)
            return Result.failure(e)
        }
    }
}
