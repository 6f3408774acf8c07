/*
 * Static wrappers over ContextCompat, so Java callers get theme-aware colour ints and drawables;
 * getDrawable answers null when ContextCompat finds no drawable.
 */
package com.elvino.math

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colour resources resolved against a context's theme. */
object ContextColorResolver {
    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, @androidx.annotation.DrawableRes id: Int): android.graphics.drawable.Drawable? =
        ContextCompat.getDrawable(context, id)
}
