package com.elvino.math

import android.graphics.Bitmap

/**
 * Builds a [BitmapLoader] for the given scope and runs it; the loader is told whether a
 * bitmap is present.
 */
class BitmapLoadAction(
    private val scope: CoroutineScope2,
    private val config: BitmapConfig,
    private val repository: BitmapRepository,
    private val listener: DefaultsHolder2,
    private val bitmap: Bitmap?,
) : suspend (in1) -> Any? {

    override suspend fun invoke(coroutineScope: in1): Any? {
        // The scope is passed twice; the loader gets only whether a bitmap exists, not the bitmap
        // itself.
        val load = BitmapLoader(
            scope,
            config.target,
            0,
            scope,
            repository,
            listener,
            bitmap != null,
        )

        // This runs on the constructor's scope; the invoke argument is unused.
        return load.execute(scope)
    }
}
