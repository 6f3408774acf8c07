package com.elvino.math.ui.crop

import com.elvino.math.BaseViewModel
import com.elvino.math.LoadingDelegate
import com.elvino.math.TagMarker
import com.elvino.math.TextScanner
import com.elvino.math.UriItem
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

class CropVM(
    textRecognizer: TagMarker,
    val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    /** The DI graph passes the scanner (provider 81, MlKitTextScanner) as its TagMarker type. */
    val textRecognizer: TextScanner = textRecognizer as TextScanner

    suspend fun recognizeText(inputImage: UriItem) = run {
        loadingDelegate.setLoading(true)
        val result = textRecognizer.recognize(inputImage)
        // Throws if the coroutine was cancelled during recognition, so no result is returned and
        // setLoading(false) below is skipped.
        coroutineContext.ensureActive()
        loadingDelegate.setLoading(false)
        result
    }
}
