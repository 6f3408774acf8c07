/*
 * Sends a TrackingRequest through apiService and maps the response into a Result. It succeeds only
 * when a body exists, the call succeeded and the status is SUCCESS. An unsuccessful call gives an
 * ApiException with the HTTP code and message, and a non-success status gives an
 * IllegalStateException with the server's message.
 */
package com.elvino.math

import com.elvino.math.data.model.main.auth.EventType
import com.elvino.math.data.model.main.auth.Status
import com.elvino.math.data.model.main.auth.TrackingRequest
import com.elvino.math.data.model.main.auth.TrackingResponse
import java.io.IOException
import java.util.concurrent.CancellationException

internal suspend fun ExpertChatTracker.trackEvent(
    appliedTimestamp: Long,
    eventType: EventType, description: String?, onboardingValue: Float?
): Result<TrackingResponse> = try {
    val answerRequest = TrackingRequest(appliedTimestamp, eventType, description, onboardingValue)
    val result = apiService.trackEvent(answerRequest)
    val data = result.body
    // The body is checked first, so an unsuccessful response with no body reports the generic
    // IOException rather than an ApiException.
    if (data != null) {
        when (result.isSuccessful()) {
            true -> {
                if (data.status == Status.SUCCESS) {
                    Result.success(data)
                } else {
                    Result.failure(IllegalStateException(data.message))
                }
            }
            else -> Result.failure(ApiException(result.code(), result.message()))
        }
    } else {
        Result.failure(IOException("Request failed, Please try again later!"))
    }
} catch (
    e: Exception
) {
    // Cancellation is rethrown; every other exception is logged and returned as a failure.
    if (e is CancellationException) throw e
    ErrorLogger.e(e)
    Result.failure(e)
}
