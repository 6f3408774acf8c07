/*
 * Forwards a camera access-priority change by calling onCameraAccessPrioritiesChanged on the given
 * availability callback.
 */
package com.elvino.math;

import android.hardware.camera2.CameraManager;

public abstract class CameraAccessPriorityHelper {
    public static void notifyAccessPrioritiesChanged(CameraManager.AvailabilityCallback availabilityCallback) {
        availabilityCallback.onCameraAccessPrioritiesChanged();
    }
}
