package com.elvino.math

import android.content.Context
import android.net.Uri
import android.util.SparseIntArray
import android.view.OrientationEventListener
import android.view.Surface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.elvino.math.data.model.utils.camera.FlashlightState
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class CameraCaptureController(
    private val context: Context,
    private val executor: Executor,
    private val cameraProcessProvider: FutureCompat,
    converter: ResultConverter
) : CaptureSource {

    var cameraBinding: CameraBinding? = null
    var previewUseCase: PreviewUseCase? = null
    var photoCapturer: PhotoCapturer? = null
    lateinit var lifecycleOwner: LifecycleOwner
    val flashlightState = MutableLiveData2(FlashlightState.UNAVAILABLE)

    init {
        SparseIntArray().apply {
            append(Surface.ROTATION_0, 0)
            append(Surface.ROTATION_90, 90)
            append(Surface.ROTATION_180, 180)
            append(Surface.ROTATION_270, 270)
        }
        val orientationListener: OrientationEventListener = object :
            OrientationEventListener(context) {
            override fun onOrientationChanged(orientation: Int) {
            }
        }
        orientationListener.enable()
    }

    /**
     * Resumed by PhotoCaptureCallback when the capture ends; anything thrown while preparing the
     * capture resumes with a failed Result instead.
     */
    override suspend fun captureImage(): Result<Uri> = suspendCancellableCoroutine {
        it.invokeOnCancellation(KeyFilters.cancellationHandler)
        try {
            photoCapturer?.let { capturer ->
                val file = File.createTempFile("camera", ".jpg", context.cacheDir)
                val builder = OutputOptionsBuilder(file)
                val outputOptions = OutputOptions(
                    builder.file,
                    builder.contentResolver,
                    builder.saveUri,
                    builder.contentValues,
                    builder.outputStream,
                    builder.metadata
                )
                // The callback holds the continuation and completes captureImage once takePicture
                // reports back.
                val callback = PhotoCaptureCallback(it)
                capturer.takePicture(outputOptions, executor, callback)
            }
        } catch (e: Throwable) {
            // Failures are delivered as a failed Result instead of an exception.
            it.resume(Result.failure(e))
        }
    }

    /**
     * Returns quietly when no camera is bound or it has no info; without a flash unit the state is
     * set to UNAVAILABLE.
     */
    fun observeTorch() {
        val binding = cameraBinding ?: return
        val cameraInfo = binding.cameraInfo() ?: return
        if (ArrayCopies.hasFlashUnit(cameraInfo.characteristics)) {
            // Picked under cameraInfo.lock so the placeholder torchState is created at most once.
            val liveData = synchronized(cameraInfo.lock) {
                val parent = cameraInfo.cameraControl
                if (parent == null) {
                    if (cameraInfo.torchState == null) {
                        cameraInfo.torchState = CameraInfoLiveData(0)
                    }
                    cameraInfo.torchState
                } else {
                    // An existing torchState wins over the one from torchControl.
                    cameraInfo.torchState ?: parent.torchControl.torchState
                }
            }
            // lifecycleOwner must be set before this call, or the lateinit read throws.
            liveData.observe(lifecycleOwner, Observer(SwitchLambda(this, 15)))
        } else {
            flashlightState.setState(FlashlightState.UNAVAILABLE)
        }
    }
}
