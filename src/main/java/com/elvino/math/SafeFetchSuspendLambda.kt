package com.elvino.math

suspend fun AuthRepositoryImpl.safeFetch(phoneNumber: String, otp: String): Result<Unit> {
    // Errors are logged and returned as a failed Result instead of thrown.
    return try {
        val response = api.registerUser(phoneNumber, otp, phoneNumber.takeBefore("@"), "")
        toResult(response)
    } catch (e: Exception) {
        LogHelper.instance.e(e)
        Result.failure(e)
    }
}
