/*
 * Runs the view model's loading step; on success it launches the fragment's permission launcher
 * with the URI as a string, and on failure it shows the error from a main-thread coroutine in the
 * fragment's lifecycle scope.
 */
package com.elvino.math

import androidx.lifecycle.lifecycleScope
import com.elvino.math.ui.camera.CameraFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun runCameraResult(fragment: CameraFragment) {
    val viewModel = fragment.viewModel
    val deferredResult = viewModel.runWithLoading()
    if (deferredResult.isSuccess) {
        val uri = deferredResult.getOrThrow()
        fragment.permissionLauncher.launch(uri.toString())
    }
    deferredResult.exceptionOrNull()?.let {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            showCameraError(fragment, it)
        }
    }
}
