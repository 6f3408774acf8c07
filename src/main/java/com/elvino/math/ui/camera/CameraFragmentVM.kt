/*
 * Wraps the camera capture controller and the task input repository for the camera screen. It
 * turns the shared LoadingDelegate on and off around each suspending call: taking a photo,
 * uploading a bitmap for recognition, and submitting LaTeX to be solved. The controller is
 * injected as a CameraCaptureController but exposed as a CaptureSource, so the methods that need
 * capture or preview cast it back. bindPreview builds the Preview use case once and binds it after
 * the camera provider future completes.
 */
package com.elvino.math.ui.camera

import android.graphics.Bitmap
import android.util.Base64
import android.util.Size
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView
import com.elvino.math.BaseViewModel
import com.elvino.math.CameraCaptureController
import com.elvino.math.CaptureSource
import com.elvino.math.LoadingDelegate
import com.elvino.math.TaskInputRepository
import com.elvino.math.data.model.utils.math.LatexResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.ByteArrayOutputStream
import javax.inject.Inject

@HiltViewModel
class CameraFragmentVM @Inject constructor(
    stateHolder: CameraCaptureController,
    private val remoteRepository: TaskInputRepository,
    private val loadingDelegate: LoadingDelegate,
) : BaseViewModel() {

    /**
     * Exposed under the narrower CaptureSource type. The fragment casts it back to
     * CameraCaptureController to set its lifecycleOwner.
     */
    val stateHolder: CaptureSource = stateHolder

    /**
     * The controller's flashlight state, exposed as it is.
     */
    val stateSource = stateHolder.flashlightState

    suspend fun runWithLoading(): Result<Bitmap?> {
        loadingDelegate.setLoading(true)
        // takePhoto reports failure through its Result, which is returned to the caller unchanged.
        val result = (stateHolder as CameraCaptureController).takePhoto()
        loadingDelegate.setLoading(false)
        return result
    }

    suspend fun uploadBitmap(bitmap: Bitmap?): Result<LatexResponse> {
        loadingDelegate.setLoading(true)
        // A null bitmap gives a null base64 string, and recognizeImage is still called with it.
        val base64 = bitmap?.let { photo ->
            val outputStream = ByteArrayOutputStream()
            // JPEG at quality 100, the top of the 0 to 100 quality range.
            photo.compress(
                Bitmap.CompressFormat.JPEG, 100, outputStream
            )
            val byteArray = outputStream.toByteArray()
            // Flag 0 is Base64.DEFAULT, which inserts a line break every 76 output characters.
            val base64String = Base64.encodeToString(byteArray, 0)
            base64String
        }
        val result = remoteRepository.recognizeImage(base64)
        loadingDelegate.setLoading(false)
        return result
    }

    suspend fun submitResponse(response: LatexResponse): Result<Any?> {
        loadingDelegate.setLoading(true)
        val result = remoteRepository.solve(response)
        loadingDelegate.setLoading(false)
        return result
    }

    fun bindPreview(previewView: PreviewView) {
        (stateHolder as CameraCaptureController).apply {
            // The Preview use case is built only on the first call, sized to the PreviewView's
            // width and height at that moment. Later calls reuse it even if the view's size has
            // changed.
            if (this.previewUseCase == null) {
                this.previewUseCase = Preview.Builder()
                    .setTargetResolution(Size(previewView.width, previewView.height)).build()
            }
            processProvider.also {
                // bindToLifecycle runs on the controller's executor only after processProvider's
                // future completes, so binding waits for the camera provider.
                it.addListener({
                    bindToLifecycle(previewView)
                }, executor)
            }
        }
    }
}
