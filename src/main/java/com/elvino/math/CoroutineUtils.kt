package com.elvino.math

import android.view.View
import android.view.ViewGroup

/** View lookups and insets for hand-made view bindings. */
object CoroutineUtils {
    /** The direct child of [root] with [id], or null. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            if (child.id == id) return child
        }
        return null
    }

    /** Adds the system bar insets that [config] names to [view]'s padding. */
    @JvmStatic
    fun applyWindowInsets(view: View, config: InsetsConfig) {
        view.applySystemInsets(applyTop = config.top, applyBottom = config.bottom, applyHorizontal = config.horizontal)
    }
}
