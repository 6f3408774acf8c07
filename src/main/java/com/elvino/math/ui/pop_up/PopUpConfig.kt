/*
 * Parcelable settings for a pop-up: a required title, optional texts, and an image with a default
 * drawable.
 */
package com.elvino.math.ui.pop_up

import android.os.Parcelable
import com.elvino.math.R
import com.elvino.math.TextData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopUpConfig(
    val title: TextData,
    val option1Text: TextData? = null,
    val description: TextData? = null,
    val option2Text: TextData? = null,
    val imageRes: Int = R.drawable.ic_need_more_time,
) : Parcelable
