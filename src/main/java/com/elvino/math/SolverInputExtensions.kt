package com.elvino.math

import android.content.res.Resources
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.elvino.math.ui.main_activity.MainActivity

/**
 * Moves the view clear of the status bar: with [asPadding] its top padding, else its top margin,
 * grows by the status bar inset; with [horizontal] the side insets are added too; with [keepOwn]
 * the view's own padding/margin stays under the inset.
 */
fun View.applyTopInsets(asPadding: Boolean, horizontal: Boolean, keepOwn: Boolean) {
    val start = paddingLeft
    val top = paddingTop
    val end = paddingRight
    val margin = (layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (asPadding) {
            view.updatePadding(
                left = if (horizontal) bars.left + (if (keepOwn) start else 0) else start,
                top = bars.top + (if (keepOwn) top else 0),
                right = if (horizontal) bars.right + (if (keepOwn) end else 0) else end,
            )
        } else {
            (view.layoutParams as? android.view.ViewGroup.MarginLayoutParams)?.let {
                view.updateLayoutParams<android.view.ViewGroup.MarginLayoutParams> {
                    topMargin = bars.top + (if (keepOwn) margin else 0)
                }
            }
        }
        insets
    }
}

/** Top padding = the status bar inset (plus the view's own top padding when [withAdjacentPadding]). */
fun View.setupTopPadding(applyTop: Boolean, withAdjacentPadding: Boolean = false) {
    if (applyTop) applyTopInsets(asPadding = true, horizontal = false, keepOwn = withAdjacentPadding)
}

/** Adds the system bar insets that are asked for to the view's own padding. */
fun View.applySystemInsets(
    applyTop: Boolean = false,
    applyBottom: Boolean = false,
    applyHorizontal: Boolean = false,
) {
    val left = paddingLeft
    val top = paddingTop
    val right = paddingRight
    val bottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(
            left = left + if (applyHorizontal) bars.left else 0,
            top = top + if (applyTop) bars.top else 0,
            right = right + if (applyHorizontal) bars.right else 0,
            bottom = bottom + if (applyBottom) bars.bottom else 0,
        )
        insets
    }
}

/**
 * The app's string resource whose name is this text (e.g. "m_draw"); the text itself when the app
 * has no such string.
 */
fun String.createResString(): String {
    val resources: Resources = AppHolder.context.resources
    val id = resources.getIdentifier(this, "string", AppHolder.context.packageName)
    return if (id != 0) resources.getString(id) else this
}

/** The hosting MainActivity, or null when the fragment is elsewhere or detached. */
fun Fragment.mainActivity(): MainActivity? = activity as? MainActivity

/** Navigates the fragment's navigation controller with [directions]. */
fun Fragment.navigate(directions: NavDirections) {
    findNavController().navigate(directions)
}

/** A back press as the system would send it: the activity's back dispatcher handles it. */
fun Fragment.onBackPress() {
    requireActivity().onBackPressedDispatcher.onBackPressed()
}
