/*
 * Backs the drawing screen. It keeps undo and redo availability in saved state and wraps the two
 * TaskInputRepository calls with the shared loading flag. recognizeBitmap sends the drawing as
 * Base64-encoded JPEG, and submitLatex sends LaTeX for solving.
 */
package com.elvino.math.ui.draw

import android.graphics.Bitmap
import android.util.Base64
import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import androidx.lifecycle.MutableLiveData
import com.elvino.math.TaskInputRepository
import androidx.lifecycle.SavedStateHandle
import com.elvino.math.data.model.utils.math.LatexResponse
import java.io.ByteArrayOutputStream

class DrawFragmentVM(
    val remoteRepository: TaskInputRepository,
    val loadingDelegate: LoadingDelegate,
    saveStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * getLiveData is backed by the SavedStateHandle, so these values survive recreation and start
     * as false.
     */
    val canUndo: MutableLiveData<Boolean> = saveStateHandle.getLiveData("canUndo", false)
    val canRedo: MutableLiveData<Boolean> = saveStateHandle.getLiveData("canRedo", false)

    suspend fun recognizeBitmap(bitmap: Bitmap?) = run {
        // setLoading(false) runs only after the repository returns, so an exception from the call
        // leaves loading set.
        loadingDelegate.setLoading(true)
        val base64String = bitmap?.let {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // JPEG keeps no alpha channel, so transparency in the canvas bitmap is not preserved.
            it.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            // Base64.DEFAULT wraps the output with line breaks every 76 characters.
            Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
        }
        val result = remoteRepository.recognizeImage(base64String)
        loadingDelegate.setLoading(false)
        result
    }

    suspend fun submitLatex(latexResponse: LatexResponse) = run {
        loadingDelegate.setLoading(true)
        val result = remoteRepository.solve(latexResponse)
        loadingDelegate.setLoading(false)
        result
    }
}
