package com.elvino.math

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The main API client: a Retrofit builder that already holds the base URL (from settings) and the
 * Gson converter, plus a fresh OkHttp builder. Each service gets its own client: with [auth] the
 * user's uuid is sent as Authorization, and an [EnabledState] adds the API's analytics
 * interceptor (any other [Marker7], e.g. the default, adds none).
 */
class ApiClient2(
    private val clientBuilder: OkHttpClient.Builder,
    private val retrofitBuilder: Retrofit.Builder,
    private val preferences: UserPreferencesAdapter,
    private val analyticsInterceptorFactory: ApiAnalyticsInterceptorFactory
) {
    fun <T> createService(auth: Boolean, analytics: Marker7?, service: Class<T>): T {
        val client = clientBuilder.build().newBuilder()
        if (auth) client.addInterceptor(AuthInterceptor(preferences))
        if (analytics is EnabledState) client.addInterceptor(analyticsInterceptorFactory.create(analytics))
        return retrofitBuilder.client(client.build()).build().create(service)
    }

    /** The same as [createService]; the form ServiceModule calls. */
    fun <T> resolve(auth: Boolean, analytics: Marker7?, service: Class<T>): T =
        createService(auth, analytics, service)
}
