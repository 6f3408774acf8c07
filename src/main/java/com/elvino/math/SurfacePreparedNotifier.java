/*
 * Static helper that passes a surface-prepared event, for a capture session and its surface, to
 * the given camera StateCallback.
 */
package com.elvino.math;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public abstract class SurfacePreparedNotifier {

    public static void onSurfacePrepared(CameraCaptureSession.StateCallback stateCallback, CameraCaptureSession cameraCaptureSession, Surface surface) {
        stateCallback.onSurfacePrepared(cameraCaptureSession, surface);
    }
}
