/*
 * Calls signUp with the body, logs any failure and returns the result unchanged.
 */
package com.elvino.math

suspend fun AuthRepository2.requestLogCoroutine(body: String): Result<Any?> {
    val result = authRepository.signUp(body)
    result.exceptionOrNull()?.let { Logger.e(it) }
    return result
}
