package com.elvino.math

import android.graphics.Xfermode

/** How one stroke is painted: colour, width, alpha and transfer mode (CLEAR for the eraser). */
data class PaintStyle(
    val color: Int,
    val strokeWidth: Float,
    val alpha: Int,
    val xfermode: Xfermode?,
)
