package com.elvino.math

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/** Focuses the view and opens the soft keyboard for it. */
fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    manager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Pads the view by the system bars' insets: the top one with [top], the bottom one with [bottom]. */
fun View.windowInsetsListener(top: Boolean, bottom: Boolean) {
    val startTop = paddingTop
    val startBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            top = startTop + if (top) bars.top else 0,
            bottom = startBottom + if (bottom) bars.bottom else 0
        )
        insets
    }
}

/** The same as [windowInsetsListener]. */
fun View.applySystemBarInsets(top: Boolean, bottom: Boolean) = windowInsetsListener(top, bottom)

/** Lifts the view by the bottom inset (navigation bar or keyboard, whichever is higher). */
fun View.applyBottomInsetMargin() {
    val startMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = startMargin + bottom }
        insets
    }
}

/** Lifts the view above the keyboard while it is open. */
fun View.applyImeInsets() {
    val startMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = startMargin + bottom }
        insets
    }
}
