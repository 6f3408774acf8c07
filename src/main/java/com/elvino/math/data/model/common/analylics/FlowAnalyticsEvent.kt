package com.elvino.math.data.model.common.analylics

import com.elvino.math.CommonUtils2

abstract class FlowAnalyticsEvent(
    name: String,
    eventName: String,
    sessionId: String,
    actionCounter: Int,
    sessionStartTime: Long,
) : AnalyticsEvent(name) {

    /**
     * Extends the base map itself, so the event id, type and timestamps stay alongside the flow
     * keys.
     */
    override val params = super.params.apply {
        put(KEY_EVENT, eventName)
        put(KEY_FLOW_SSID, sessionId)
        put(KEY_ACTION_COUNTER, actionCounter.toString())
        put(KEY_SESSION_TIME_MILLIS, sessionStartTime.toString())
        // Both the raw millis and an mm:ss rendering are sent.
        put(
            KEY_SESSION_TIME_READABLE,
            CommonUtils2.formatUtc(sessionStartTime, "mm:ss")
        )
    }

    private companion object {
        const val KEY_EVENT = "event"
        const val KEY_FLOW_SSID = "flowSSID"
        const val KEY_SESSION_TIME_MILLIS = "sessionTimeMillis"
        const val KEY_SESSION_TIME_READABLE = "sessionTimeReadable"
        const val KEY_ACTION_COUNTER = "actionCounter"
    }
}
