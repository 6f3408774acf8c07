/*
 * Parcelable text in one of three forms: a string resource, a string resource with string
 * arguments, or a literal string.
 */
package com.elvino.math

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

sealed interface TextData : Parcelable {

    @Parcelize
    data class TextRes(@StringRes val res: Int) : TextData

    /**
     * The args are plain strings.
     */
    @Parcelize
    data class TextResWithArgs(
        @StringRes val res: Int,
        val args: ArrayList<String>
    ) : TextData

    @Parcelize
    data class TextString(val text: String) : TextData
}
