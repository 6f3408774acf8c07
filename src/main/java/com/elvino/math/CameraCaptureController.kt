package com.elvino.math

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.SparseIntArray
import android.view.OrientationEventListener
import android.view.Surface
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.view.PreviewView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.elvino.math.data.model.utils.camera.FlashlightState
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraCaptureController(
    private val context: Context,
    val executor: Executor,
    val processProvider: CameraProcessProvider,
    private val converter: ResultConverter
) : CaptureSource {

    var cameraBinding: Camera? = null
    var previewUseCase: Preview? = null
    var photoCapturer: ImageCapture? = null
    lateinit var lifecycleOwner: LifecycleOwner
    val flashlightState = MutableLiveData(FlashlightState.UNAVAILABLE)
    private val orientationListener: OrientationEventListener
    private val orientationReleaser = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            orientationListener.enable()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            orientationListener.disable()
        }
    }

    init {
        SparseIntArray().apply {
            append(Surface.ROTATION_0, 0)
            append(Surface.ROTATION_90, 90)
            append(Surface.ROTATION_180, 180)
            append(Surface.ROTATION_270, 270)
        }
        orientationListener = object :
            OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
    }

    /**
     * Binds the preview and the still capture to the lifecycle of [previewView]'s owner (unless one
     * was set before); run once [processProvider] has completed.
     */
    fun bindToLifecycle(previewView: PreviewView) {
        if (!::lifecycleOwner.isInitialized) {
            lifecycleOwner = previewView.findViewTreeLifecycleOwner() ?: return
        }
        lifecycleOwner.lifecycle.addObserver(orientationReleaser)
        val provider = processProvider.get()
        val preview = previewUseCase ?: Preview.Builder().build().also { previewUseCase = it }
        preview.setSurfaceProvider(previewView.surfaceProvider)
        val capturer = ImageCapture.Builder().build()
        photoCapturer = capturer
        provider.unbindAll()
        cameraBinding = provider.bindToLifecycle(lifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, capturer)
        observeTorch()
    }

    /** Takes a picture and converts it to a bitmap; a capture that fails gives that failure. */
    suspend fun takePhoto(): Result<Bitmap?> =
        captureImage().mapCatching { uri -> converter.toBitmap(context, uri) }

    /**
     * Resumed by the capture callback when the capture ends; anything thrown while preparing the
     * capture resumes with a failed Result instead.
     */
    override suspend fun captureImage(): Result<Uri> = suspendCancellableCoroutine {
        try {
            val capturer = photoCapturer
            if (capturer == null) {
                it.resume(Result.failure(IllegalStateException("The camera is not bound")))
            } else {
                val file = File.createTempFile("camera", ".jpg", context.cacheDir)
                val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
                // The callback holds the continuation and completes captureImage once takePicture
                // reports back.
                val callback = object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        if (it.isActive) it.resume(Result.success(outputFileResults.savedUri ?: Uri.fromFile(file)))
                    }

                    override fun onError(exception: ImageCaptureException) {
                        if (it.isActive) it.resume(Result.failure(exception))
                    }
                }
                capturer.takePicture(outputOptions, executor, callback)
            }
        } catch (e: Throwable) {
            // Failures are delivered as a failed Result instead of an exception.
            it.resume(Result.failure(e))
        }
    }

    /**
     * Returns quietly when no camera is bound; without a flash unit the state is set to UNAVAILABLE.
     */
    fun observeTorch() {
        val binding = cameraBinding ?: return
        val cameraInfo = binding.cameraInfo
        if (cameraInfo.hasFlashUnit()) {
            // lifecycleOwner must be set before this call, or the lateinit read throws.
            // ON enables the flashlight and OFF disables it; any other value leaves the state.
            cameraInfo.torchState.observe(lifecycleOwner, Observer { state ->
                when (state) {
                    TorchState.ON -> flashlightState.value = FlashlightState.ENABLED
                    TorchState.OFF -> flashlightState.value = FlashlightState.DISABLED
                }
            })
        } else {
            flashlightState.value = FlashlightState.UNAVAILABLE
        }
    }
}
