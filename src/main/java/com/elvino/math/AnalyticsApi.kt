package com.elvino.math

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.Response

/**
 * The analytics collector (base URL from settings: dev/prod analytics URL, ending in a slash).
 * One request carries the encrypted batch of one project's events; only HTTP 200 counts as
 * delivered (SendRequestCoroutine).
 */
interface AnalyticsApi {
    @POST("{project_id}")
    suspend fun send(
        @Path("project_id") projectId: Int,
        @Body body: String
    ): Response<Unit>
}
