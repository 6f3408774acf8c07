/*
 * Turns window insets into a bottom offset for one text view. The offset is the type-8 bottom
 * inset minus the type-2 bottom inset, which is left out when ignoreNavigationBar is set. The
 * offset is added to baseMargin as a bottom margin, or applied as an upward translation, and the
 * insets are passed on unchanged.
 */
package com.elvino.math

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.WindowInsetsCompat

class BottomInsetApplier(
    val ignoreNavigationBar: Boolean,
    val useMargin: Boolean,
    val view: AppCompatTextView,
    val baseMargin: Int
) : (WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(insets: WindowInsetsCompat): WindowInsetsCompat {
        val keyboardBottom = insets.getInsets(8).bottom
        val navBottom = if (ignoreNavigationBar) 0 else insets.getInsets(2).bottom
        // For 900 and 120 this gives 780; if the second value is larger, the result is clamped to
        // 0 rather than pushing the view down.
        val bottom = maxOf(0, keyboardBottom - navBottom)
        if (useMargin) {
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = baseMargin + bottom
            view.layoutParams = layoutParams
        } else {
            view.translationY = -bottom.toFloat()
        }

        return insets
    }
}
