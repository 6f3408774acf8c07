/*
 * Builds an image request from the owner's current source and request states, runs it through
 * ScopeRunner, and maps the result into a success or error state. The builder always gets a
 * placeholder callback, and it gets a fallback callback only when the config has no default image.
 * When display mode is 0, the size mode follows the owner's scale mode. Drawables in the result
 * are converted by the owner before being wrapped.
 */
package com.elvino.math

class ImageLoadCoroutine(private val owner: ImageOwner) : suspend (CoroutineScope2) -> ImageState {
    override suspend fun invoke(request: CoroutineScope2): ImageState = with(owner) {
        // Both state values are cast unchecked, so a value of another type throws
        // ClassCastException.
        val source = sourceState.value as ImageSource
        val target = requestState.value as CoroutineScope2
        val load = ImageRequestBuilder(target, target.context)
            .apply {
                placeholderCallback = CoroutineUtils3(this@with)
                errorImage = null
                fallbackImage = null
                cachePolicy = 0
                if (target.config.defaultImage == null) {
                    fallbackCallback = CoroutineUtils3(this@with)
                    errorImage = null
                    fallbackImage = null
                    cachePolicy = 0
                }
                if (target.config.displayMode == 0) {
                    val snapshot = this@with.scaleMode
                    val it = DefaultValues2.DEFAULT_ID
                    // A FIT or INSIDE scale mode gives size mode 2, and any other scale mode gives
                    // 1.
                    sizeMode = if (snapshot == KeyPositions.FIT || snapshot == KeyPositions.INSIDE) 2 else 1
                }
                if (target.config.format != 1) {
                    // Two retries are set only when the format is not 1.
                    retryCount = 2
                }
            }
            .build()
        val lifecycleHandler = AV_RQ(source as BitmapConfig, load)
        val provider = ScopeRunner.runScoped(lifecycleHandler) as DrawableProvider
        var row = when (provider) {
            is SuccessProvider -> {
                val layout = provider.icon
                val col = this@with.convertDrawable(layout)
                SuccessImageState(col, provider)
            }
            is ErrorProvider -> {
                val layoutChild = provider.icon
                // An error without an icon yields an ErrorState holding null.
                ErrorState(if (layoutChild != null) this@with.convertDrawable(layoutChild) else null, provider)
            }
        }
        row
    }
}
