package com.elvino.math

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlin.properties.ReadOnlyProperty

/**
 * Keeps the view clear of the system bars: the top and/or bottom system-bar inset is added to the
 * view's initial padding, or to its initial margin when [margin] is set.
 */
fun View.applyInsets(top: Boolean = false, bottom: Boolean = false, margin: Boolean = false) {
    val initialPadding = intArrayOf(paddingTop, paddingBottom)
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    val initialMargin = intArrayOf(params?.topMargin ?: 0, params?.bottomMargin ?: 0)
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val addTop = if (top) bars.top else 0
        val addBottom = if (bottom) bars.bottom else 0
        if (margin && view.layoutParams is ViewGroup.MarginLayoutParams) {
            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = initialMargin[0] + addTop
                bottomMargin = initialMargin[1] + addBottom
            }
        } else {
            view.updatePadding(top = initialPadding[0] + addTop, bottom = initialPadding[1] + addBottom)
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** The system-bar insets as padding; without [keepInitialPadding] they replace the view's own. */
fun View.applyInsetPadding(top: Boolean = false, bottom: Boolean = false, keepInitialPadding: Boolean = false) {
    if (!keepInitialPadding) updatePadding(top = if (top) 0 else paddingTop, bottom = if (bottom) 0 else paddingBottom)
    applyInsets(top = top, bottom = bottom, margin = false)
}

fun View.applySystemBarInsets(top: Boolean = false, bottom: Boolean = false, asMargin: Boolean = false) =
    applyInsets(top = top, bottom = bottom, margin = asMargin)

fun View.applyWindowInsets(top: Boolean = false, bottom: Boolean = false) =
    applyInsets(top = top, bottom = bottom, margin = false)

/** A plain rounded background of [color] with corners of [radiusDp]. */
fun View.setGradientBackground(color: Int, radiusDp: Float) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadius = radiusDp * resources.displayMetrics.density
    }
}

/** `by viewScoped { ... }`: a value per fragment view (as [autoCleared]). */
fun <T : Any> Fragment.viewScoped(create: () -> T): ReadOnlyProperty<Fragment, T> = ViewScopedProperty { create() }

/** The coroutine scope of the fragment's current view. */
val Fragment.viewLifecycleScope: LifecycleCoroutineScope get() = viewLifecycleOwner.lifecycleScope

/** The coroutine scope of the fragment itself. */
val Fragment.fragmentScope: LifecycleCoroutineScope get() = lifecycleScope
