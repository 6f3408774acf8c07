package com.elvino.math

import android.net.Uri

internal class LoadCroppedImage(private val fragment: CropDialogFragment) {
    suspend fun run() {
        val result = fragment.viewModel.recognizeText(UriItem(Uri.parse(fragment.inputUri)))
        // Success and failure exclude each other, so exactly one branch runs.
        if (result.isSuccess) {
            val cropResult = result.getOrThrow()
            fragment.binding.cropImageView.setImageBitmap(cropResult.bitmap)
            fragment.setOverlaysVisible(true)
            fragment.binding.cropImageView.setCropRect(cropResult.cropRect)
        }
        // On failure the image loads straight from the URI, with no crop rect. Overlays are shown
        // either way.
        if (result.exceptionOrNull() != null) {
            fragment.binding.cropImageView.setImageUriAsync(Uri.parse(fragment.inputUri))
            fragment.setOverlaysVisible(true)
        }
    }
}
