/*
 * Waits for an accessibility-adjusted timeout, then resumes the pending continuation with
 * TimeoutResult.Dismissed if it is still active. The base wait comes from the timeout level. When
 * a provider is given, the wait is adjusted through its accessibility manager: on API 29 and later
 * the recommended timeout is used, and on older versions an attached service with touch
 * exploration makes the wait unbounded.
 */
package com.elvino.math

import android.os.Build
import kotlinx.coroutines.delay

suspend fun awaitAccessibilityTimeout(
    data: AccessibilityState?,
    provider: AccessibilityProvider?
) {
    data ?: return
    val isServiceEnabled = data.service != null
    val timeoutLevel = data.timeoutLevel
    var timeoutMs = when (timeoutLevel) {
        TimeoutLevel.Short -> 4000L
        TimeoutLevel.Medium -> 10000L
        TimeoutLevel.NoTimeout -> Long.MAX_VALUE
    }
    if (provider != null) {
        // The provider must be an AndroidAccessibilityProvider, otherwise this cast throws
        // ClassCastException.
        val androidProvider = provider as AndroidAccessibilityProvider
        // NoTimeout (Long.MAX_VALUE) skips adjustment; Short and Medium fit in an Int, so the
        // toInt below cannot truncate.
        if (timeoutMs < Int.MAX_VALUE) {
            // Content flags: icons and text, plus controls when a service is attached
            val contentFlags = if (isServiceEnabled) 7 else 3
            val manager = androidProvider.accessibilityManager
            timeoutMs = if (Build.VERSION.SDK_INT >= 29) {
                val recommended = AccessibilityTimeoutApi.recommendedTimeoutMillis(manager, timeoutMs.toInt(), contentFlags)
                // A recommended value of Int.MAX_VALUE is treated as no timeout, so the wait stays
                // unbounded.
                if (recommended != Int.MAX_VALUE) recommended.toLong() else Long.MAX_VALUE
            } else if (!isServiceEnabled || !manager.isTouchExplorationEnabled) {
                timeoutMs
            } else {
                Long.MAX_VALUE
            }
        }
    }
    delay(timeoutMs)
    val continuation = data.continuation
    // Checking isActive keeps a continuation that has already been resumed or cancelled from being
    // resumed again.
    if (continuation.isActive) {
        continuation.resumeWith(Result.success(TimeoutResult.Dismissed))
    }
}
