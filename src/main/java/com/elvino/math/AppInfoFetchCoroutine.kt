/*
 * Fetches app info through the owner's api, passing an identifier read from the owner's context,
 * and converts the response with the owner's toResult; any exception is logged and returned as a
 * failure.
 */
package com.elvino.math

import kotlin.Result

class AppInfoFetchCoroutine(
    private val owner: AuthRepositoryImpl,
    private val name: String,
    private val value: String
) {

    suspend operator fun invoke(): Result<AppInfoResponse> {
        try {
            val context = owner.context
            val id = CursorColumns.fetchIdentifier(context)
            val api = owner.api
            val res = api.fetchAppInfo(name, value, id)
            return owner.toResult(res = res)
        } catch (t: Exception) {
            ErrorLogger.e(t)
            return Result.failure(t)
        }
    }
}
