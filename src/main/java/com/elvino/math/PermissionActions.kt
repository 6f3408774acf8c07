/*
 * Wraps a permission answer as a no-argument function bound to its fragment, so it can be stored
 * and run later; each class serves one permission screen.
 */
package com.elvino.math

import com.elvino.math.ui.permissions.CameraPermissionFragment
import com.elvino.math.ui.permissions.NotificationPermissionFragment

/** The camera permission screen's answers: 0 granted, 1 denied. */
class CameraPermissionAction(private val fragment: CameraPermissionFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0, not just 1, counts as denied.
        if (kind == 0) fragment.onCameraPermissionGranted() else fragment.onCameraPermissionDenied()
    }
}

/** The notification permission screen's answers: 0 granted, 1 denied. */
class NotificationPermissionAction(private val fragment: NotificationPermissionFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.onNotificationPermissionGranted() else fragment.onNotificationPermissionDenied()
    }
}
