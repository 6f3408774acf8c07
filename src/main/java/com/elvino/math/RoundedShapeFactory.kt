package com.elvino.math

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Rounded shapes sized in dp for Java callers (Compose's Dp overloads of RoundedCornerShape have
 * mangled names that Java can't call).
 */
object RoundedShapeFactory {
    /** All four corners rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Corners in dp, in Compose's order: top start, top end, bottom end, bottom start. */
    @JvmStatic
    fun rounded(topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float): RoundedCornerShape =
        RoundedCornerShape(topStart.dp, topEnd.dp, bottomEnd.dp, bottomStart.dp)
}
