package com.elvino.math

import com.google.common.util.concurrent.ListenableFuture

/** Where the preview is drawn; tells when the next frame is shown. */
interface PreviewSurfaceProvider {
    fun waitForNextFrame(): ListenableFuture<Any?>
}
