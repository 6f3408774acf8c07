/*
 * Holds one static forwarder that delivers a lost-buffer event to a camera2 CaptureCallback,
 * passing the session, request, surface and frame number through unchanged.
 */
package com.elvino.math;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

public abstract class CameraCaptureHelper {
    public static void dispatchBufferLost(CameraCaptureSession.CaptureCallback callback, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        callback.onCaptureBufferLost(cameraCaptureSession, captureRequest, surface, frameNumber);
    }
}
