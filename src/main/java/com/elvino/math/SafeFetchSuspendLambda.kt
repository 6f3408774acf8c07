/*
 * Registers a user through the API and turns any thrown exception into a logged, failed Result.
 */
package com.elvino.math

suspend fun AuthRepositoryImpl.safeFetch(phoneNumber: String, otp: String): Result<Any?> {
    return try {
        // substringBefore returns the whole number when it contains no "@".
        val response = api.registerUser(phoneNumber, otp, phoneNumber.substringBefore("@"), "")
        toResult(response)
    } catch (e: Exception) {
        ErrorLogger.e(e)
        Result.failure(e)
    }
}
