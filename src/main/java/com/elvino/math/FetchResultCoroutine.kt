/*
 * Sends a forget-password request for the input through the repository's API, and turns any thrown
 * exception into a logged failure result.
 */
package com.elvino.math

class FetchResultCoroutine(
    val repository: AuthRepositoryImpl,
    val input: String,
) {
    suspend fun run(): Result<Any?> =
        try {
            repository.toResult(repository.api.forgetPassword(input))
        } catch (e: Exception) {
            ErrorLogger.logError(e)
            Result.failure(e)
        }
}
