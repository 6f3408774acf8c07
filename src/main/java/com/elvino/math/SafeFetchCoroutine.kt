package com.elvino.math

import kotlin.Result

import kotlinx.coroutines.CoroutineScope

class SafeFetchCoroutine(private val fetcher: AuthRepositoryImpl, private val key: String) : suspend (CoroutineScope) -> Result<ApiResult> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResult> =
            try {
                val profile = fetcher.api.getProfile(key)
                AuthRepositoryImpl.toResult(fetcher, profile)
            } catch (e2: Exception) {
                ErrorLogger.e(e2)
                Result.failure(e2)
            }
}
