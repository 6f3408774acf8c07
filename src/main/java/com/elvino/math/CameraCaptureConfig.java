/*
 * Describes the settings for a camera2 capture session: output targets, executor, session type,
 * handle and state callback, plus a settable capture request and output configuration.
 */
package com.elvino.math;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import java.util.List;
import java.util.concurrent.Executor;

public interface CameraCaptureConfig {
    void setCaptureRequest(CaptureRequest request);

    OutputConfigWrapper getOutputConfig();

    void setOutputConfig(OutputConfigWrapper outputConfig);

    List getOutputs();

    Executor getExecutor();

    int getSessionType();

    Object getSessionHandle();

    CameraCaptureSession.StateCallback getStateCallback();
}
