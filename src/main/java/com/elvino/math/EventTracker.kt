package com.elvino.math

import com.elvino.math.data.model.common.analylics.AnalyticsEvent
import com.elvino.math.data.model.utils.storage.AnalyticsStorage

/** Sends analytics events and keeps the analytics flags that record which ones were sent (InstallTrackingCoroutine). */
interface EventTracker {
    /** The analytics flags, such as whether the install event was tracked. */
    val settings: AnalyticsStorage

    /** Sends [event] to analytics. */
    fun track(event: AnalyticsEvent)
}
