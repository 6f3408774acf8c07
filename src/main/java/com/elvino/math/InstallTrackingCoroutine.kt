/*
 * After ten seconds, logs the install event, then marks the install tracked; cancelling during the
 * wait leaves it unmarked.
 */
package com.elvino.math

import com.elvino.math.data.model.common.analylics.lifecycle.InstallEvent
import kotlinx.coroutines.delay

class InstallTrackingCoroutine(
    private val tracker: AnalyticsSink
) {
    suspend operator fun invoke() {
        delay(10000L)
        tracker.logEvent(InstallEvent)
        tracker.analyticsStorage.setInstallTracked(true)
    }
}
