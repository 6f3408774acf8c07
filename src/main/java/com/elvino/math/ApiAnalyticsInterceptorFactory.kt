/*
 * Wraps each call of one API in an OkHttp interceptor that reports the call and returns the
 * response unchanged. intercept proceeds with the request and chooses success or error from the
 * HTTP status. report then builds a full or basic event and hands it to the analytics manager,
 * which is fetched lazily.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.api.BasicApiAnalyticsEvent
import com.elvino.math.data.model.common.analylics.api.FullApiAnalyticsEvent
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Provider 15: makes, for one API (an [EnabledState]), the interceptor that reports every call of
 * that API to analytics (project 765) - endpoint, domain and success/error, and with
 * [EnabledState.enabled] ("full") also the request and response bodies. The analytics manager
 * (provider 16) is looked up on first use.
 */
class ApiAnalyticsInterceptorFactory(private val provider: ComponentProvider) {

    private val analyticsManager: AnalyticsManager by lazy {
        provider.appComponent.analyticsManager.get() as AnalyticsManager
    }

    fun create(config: EnabledState): Interceptor = Interceptor { chain -> intercept(config, chain) }

    private fun intercept(config: EnabledState, chain: Interceptor.Chain): Response {
        val request = chain.request()
        val endpoint = request.url.encodedPath
        val domain = request.url.host
        val response = try {
            chain.proceed(request)
        } catch (e: java.io.IOException) {
            report(config, BasicApiAnalyticsEvent.Status.Error, endpoint, domain, request.bodyText(), e.toString())
            // Rethrown so that the caller still sees the network failure after it has been
            // reported.
            throw e
        }
        // isSuccessful covers status codes 200 through 299. A 404, for example, is reported as
        // Error but still returned to the caller.
        val status = if (response.isSuccessful) BasicApiAnalyticsEvent.Status.Success
        else BasicApiAnalyticsEvent.Status.Error
        // peekBody copies at most MAX_BODY bytes without consuming the response, so the caller can
        // still read the whole body.
        val responseText = if (config.enabled) response.peekBody(MAX_BODY).string() else ""
        report(config, status, endpoint, domain, if (config.enabled) request.bodyText() else "", responseText)
        return response
    }

    private fun report(
        config: EnabledState,
        status: BasicApiAnalyticsEvent.Status,
        endpoint: String,
        domain: String,
        requestText: String,
        responseText: String
    ) {
        val event = if (config.enabled) {
            FullApiAnalyticsEvent(config.tableName, EVENT_NAME, status, endpoint, requestText, responseText, domain)
        } else {
            BasicApiAnalyticsEvent(config.tableName, EVENT_NAME, status, endpoint, domain)
        }
        // A failure while logging is recorded and swallowed, so analytics cannot break the API
        // call.
        try {
            analyticsManager.logEvent(event)
        } catch (e: Exception) {
            ErrorLogger.e(e)
        }
    }

    private fun okhttp3.Request.bodyText(): String {
        // A request without a body, or one whose body cannot be written out, reports an empty
        // string.
        val requestBody = body ?: return ""
        return try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: java.io.IOException) {
            ""
        }
    }

    private companion object {
        const val EVENT_NAME = "api_call"
        /**
         * 64 × 1024 = 65,536 bytes of the response body at most.
         */
        const val MAX_BODY = 64L * 1024
    }
}
