package com.elvino.math

import com.elvino.math.data.model.main.auth.SocialServiceName
import kotlin.coroutines.cancellation.CancellationException

private suspend fun AuthRepositoryImpl.socialLoginCoroutine(
    token: String,
    secret: String,
    service: SocialServiceName
): Result<Any?> {
    // Errors other than cancellation are logged and returned as a failed Result instead of propagating.
    return try {
        toResult(api.socialLoginWithToken(token, secret, service.name, "android"))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        LogHelper.e(e)
        Result.failure(e)
    }
}
