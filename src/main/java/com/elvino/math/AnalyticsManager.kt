package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEvent

/**
 * The app's analytics pipeline (implemented by AnalyticsSink, provider 16): every event passed in is
 * sent to the analytics backend, or stored for a later upload when sending fails.
 */
interface AnalyticsManager {
    fun logEvent(event: AnalyticsEvent)
}
