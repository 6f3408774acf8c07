/*
 * Fetches a profile by key and converts it with the repository's toResult. Any Exception is logged
 * and returned as a failed Result rather than thrown.
 */
package com.elvino.math

import kotlin.Result

import kotlinx.coroutines.CoroutineScope

class SafeFetchCoroutine(private val fetcher: AuthRepositoryImpl, private val key: String) : suspend (CoroutineScope) -> Result<Any?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Any?> =
            try {
                val profile = fetcher.api.getProfile(key)
                fetcher.toResult(profile)
            } catch (e2: Exception) {
                ErrorLogger.e(e2)
                Result.failure(e2)
            }
}
