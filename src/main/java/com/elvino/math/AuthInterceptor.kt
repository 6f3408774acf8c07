package com.elvino.math

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the user's uuid as the Authorization header when one is stored; a request that already
 * carries an Authorization header (an explicit @Header) keeps its own.
 */
class AuthInterceptor(private val preferences: UserPreferencesAdapter) : Interceptor {

    constructor(settings: UserPreferences) : this(UserPreferencesAdapter(settings))

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = preferences.authToken
        if (token == null || request.header(HEADER) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, token).build())
    }

    private companion object {
        const val HEADER = "Authorization"
    }
}
