/*
 * Uploads a captured bitmap for LaTeX recognition and acts on the outcome. A non-blank LaTeX
 * string is shown, a RecognizeFailedException opens the recognize-failed dialog, and any other
 * error appears as a long toast.
 */
package com.elvino.math

import android.graphics.Bitmap
import android.widget.Toast
import com.elvino.math.ui.camera.CameraFragment

internal suspend fun CameraFragment.recognizeLatexJob(bitmap: Bitmap?) {
    viewModel.uploadBitmap(bitmap)
        .onSuccess { latex ->
            latex.latex?.takeIf { it.isNotBlank() }?.let { lifecycleHelper.showLatex(it) }
        }
        .onFailure { error ->
            if (error is RecognizeFailedException) {
                navigate(NavigationAction(R.id.openRecognizeFailedDialog))
            } else {
                Toast.makeText(
                    requireContext(),
                    CommonUtils2.describeThrowable(true, error),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
}
