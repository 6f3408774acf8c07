package com.elvino.math

import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.common.util.concurrent.ListenableFuture

/**
 * The shared future of the process's [ProcessCameraProvider] (ServiceModule.provideCameraProviderFuture);
 * [CameraCaptureController] waits on it before binding the camera use cases.
 */
class CameraProcessProvider(
    private val future: ListenableFuture<ProcessCameraProvider>,
) : ListenableFuture<ProcessCameraProvider> by future
