/*
 * Describes a coins button: the coin count it shows, what a click does, and its background color
 * resource, gray by default.
 */
package com.elvino.math.ui.compose_common.models

import android.os.Parcelable
import androidx.annotation.ColorRes
import com.elvino.math.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoinsButtonConfig(
    val coins: Int,
    val onCoinsClick: () -> Unit,
    @ColorRes val coinsButtonBgColor: Int = R.color.bg_gray_1
) : Parcelable
