package com.elvino.math

import android.net.Uri

/** A source of still pictures: each capture writes one picture and gives its Uri. */
interface CaptureSource {
    suspend fun captureImage(): Result<Uri>
}
