/*
 * Three parcelable ways to point at an image: a Uri, a URL string, or a drawable resource id, so
 * it can cross Bundles.
 */
package com.elvino.math

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * Being sealed lets a when over the cases be exhaustive.
 */
sealed interface ImageData : Parcelable {

    @Parcelize
    data class ImageURI(
        val uri: Uri
    ) : ImageData

    @Parcelize
    data class ImageURL(
        val url: String
    ) : ImageData

    @Parcelize
    data class ImageRes(@DrawableRes val res: Int) : ImageData
}
