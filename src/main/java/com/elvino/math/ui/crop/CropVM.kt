package com.elvino.math.ui.crop

import android.graphics.Bitmap
import com.elvino.math.BaseViewModel
import com.elvino.math.BitmapRegion
import com.elvino.math.LoadingDelegate
import com.elvino.math.TagMarker
import com.elvino.math.TextScanner
import com.elvino.math.UriItem
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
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
        recognized = result.getOrNull()
        result
    }

    /** The picture and text box that the last recognition gave; what cropImage cuts. */
    private var recognized: BitmapRegion? = null

    private val cropped = MutableSharedFlow<Bitmap>(extraBufferCapacity = 1)

    /** Each crop's picture: the recognised picture cut to its text box. */
    val croppedImage: SharedFlow<Bitmap> = cropped

    /** Cuts the recognised picture to its box; without a recognised picture there is nothing to crop. */
    fun cropImage() {
        val region = recognized ?: return
        val box = region.cropRect
        cropped.tryEmit(Bitmap.createBitmap(region.bitmap, box.left, box.top, box.width(), box.height()))
    }
}
