/*
 * Extends the basic API event with the raw request and response bodies under request_body and
 * response_body. Its params starts from BasicApiAnalyticsEvent's map, which already holds
 * endpoint, status and domain, so this event carries those three keys plus the two bodies.
 */
package com.elvino.math.data.model.common.analylics.api

class FullApiAnalyticsEvent(
    override val tableName: String,
    name: String,
    status: BasicApiAnalyticsEvent.Status,
    endpoint: String,
    request: String,
    response: String,
    domain: String
) : BasicApiAnalyticsEvent(tableName, name, status, endpoint, domain) {
    override val projectId: Int = 765
    override val params: MutableMap<String, String> = super.params.apply {
        putAll(
            mapOf(
                KEY_REQUEST_BODY to request,
                KEY_RESPONSE_BODY to response
            )
        )
    }

    companion object {
        private const val KEY_REQUEST_BODY = "request_body"
        private const val KEY_RESPONSE_BODY = "response_body"
    }
}
