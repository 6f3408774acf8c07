/*
 * Retrofit endpoint that POSTs a TrackingRequest to /store and returns the raw Response, leaving
 * the HTTP status check to callers.
 */
package com.elvino.math.data.features.common.analytics

import androidx.annotation.Keep
import com.elvino.math.data.model.main.auth.TrackingRequest
import com.elvino.math.data.model.main.auth.TrackingResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

@Keep
interface ExpertChatTrackingApi {
    companion object

    @POST("/store")
    suspend fun trackEvent(
        @Body requestBody: TrackingRequest
    ): Response<TrackingResponse>
}
