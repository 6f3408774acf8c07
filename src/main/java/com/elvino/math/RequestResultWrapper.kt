/*
 * Verifies an email through the concrete auth repository and logs any failure, returning the
 * Result unchanged.
 */
package com.elvino.math

internal class RequestResultWrapper(
    private val repository: AuthRepository2,
    private val input: String
) {
    suspend fun run(): Result<Any?> {
        val result = (repository.authRepository as AuthRepositoryImpl).verifyEmail(input)
        result.exceptionOrNull()?.let { exception -> ErrorLogger.e(exception) }
        return result
    }
}
