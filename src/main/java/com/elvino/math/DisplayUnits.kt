package com.elvino.math

import android.content.Context
import android.util.TypedValue

/** Converts [dp] density-independent pixels to whole pixels on [context]'s display. */
fun dpToPx(dp: Int, context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

/** `16.dpToPx(context)`: as [dpToPx]. */
@JvmName("intDpToPx")
fun Int.dpToPx(context: Context): Int = dpToPx(this, context)
