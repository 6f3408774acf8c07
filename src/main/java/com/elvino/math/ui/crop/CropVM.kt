package com.elvino.math.ui.crop

import com.elvino.math.BaseViewModel
import com.elvino.math.CoroutineUtils
import com.elvino.math.LoadingDelegate
import com.elvino.math.MlKitTextScanner
import com.elvino.math.UriItem
import kotlin.coroutines.coroutineContext

class CropVM(
    val textRecognizer: MlKitTextScanner,
    val loadingDelegate: LoadingDelegate
) : BaseViewModel() {

    suspend fun recognizeText(inputImage: UriItem) = run {
        loadingDelegate.setLoading(true)
        val result = textRecognizer.recognize(inputImage)
        // Throws if the coroutine was cancelled during recognition, so no result is returned and
        // setLoading(false) below is skipped.
        CoroutineUtils.ensureActive(coroutineContext)
        loadingDelegate.setLoading(false)
        result
    }
}
