/*
 * Describes one API call for analytics on top of AnalyticsEvent, with the caller choosing the
 * table and the project id fixed at 765. At construction it adds the endpoint, the call status and
 * the domain to the map that super.params returns.
 */
package com.elvino.math.data.model.common.analylics.api

import com.elvino.math.data.model.common.analylics.AnalyticsEvent

open class BasicApiAnalyticsEvent(
    override val tableName: String,
    name: String,
    status: Status,
    endpoint: String,
    domain: String
) : AnalyticsEvent(name) {
    override val projectId: Int = 765

    override val params: MutableMap<String, String> = super.params.apply {
        putAll(
            mapOf(
                KEY_ENDPOINT to endpoint,
                KEY_STATUS to status.value,
                KEY_DOMAIN to domain
            )
        )
    }

    /**
     * The lowercase value, not the enum name, is what is stored under api_call_status, e.g. Error
     * gives "error".
     */
    enum class Status(val value: String) {
        Success("success"),
        Error("error")
    }

    companion object {
        private const val KEY_ENDPOINT = "endpoint"
        private const val KEY_STATUS = "api_call_status"
        private const val KEY_DOMAIN = "domain"
    }
}
