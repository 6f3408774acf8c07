package com.elvino.math

/** Where the preview is drawn; tells when the next frame is shown. */
interface PreviewSurfaceProvider {
    fun waitForNextFrame(): PendingFuture
}
