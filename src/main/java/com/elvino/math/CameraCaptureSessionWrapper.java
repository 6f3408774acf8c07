/*
 * Adapts a camera2 CameraCaptureSession to MultiKindHolder by storing the session as the primary
 * object and routing burst and repeating captures to the session's Executor-based methods.
 */
package com.elvino.math;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class CameraCaptureSessionWrapper extends MultiKindHolder {
    public CameraCaptureSessionWrapper(CameraCaptureSession cameraCaptureSession) {
        super(cameraCaptureSession, null);
    }

    /**
     * Submits the list as one burst; the returned int is the session's capture sequence id, and
     * CameraAccessException reaches the caller.
     */
    @Override
    public int captureBurst2(ArrayList list, Executor executor, CaptureCallbackRelay captureCallback) throws CameraAccessException {
        return ((CameraCaptureSession) primary).captureBurstRequests(list, executor, captureCallback);
    }

    /**
     * A new repeating request replaces any repeating request already active on the session.
     */
    @Override
    public int setRepeatingRequest2(CaptureRequest captureRequest, Executor executor, CameraCaptureSession.CaptureCallback captureCallback) throws CameraAccessException {
        return ((CameraCaptureSession) primary).setSingleRepeatingRequest(captureRequest, executor, captureCallback);
    }
}
