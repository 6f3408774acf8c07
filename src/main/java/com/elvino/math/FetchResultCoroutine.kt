package com.elvino.math

class FetchResultCoroutine(
    val repository: AuthRepositoryImpl,
    val input: String,
) {
    suspend fun run(): Result<ApiResult> =
        try {
            repository.toResult(repository.api.forgetPassword(input))
        } catch (e: Exception) {
            ErrorLogger.instance.logError(e)
            Result.failure(e)
        }
}
