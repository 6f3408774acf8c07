package com.elvino.math

import androidx.compose.ui.graphics.Color

/** The text of a packed Compose color (a Color's raw value), as Color's toString writes it. */
object ColorFormatter {
    @JvmStatic
    fun format(value: Long): String = Color(value.toULong()).toString()
}
