package com.elvino.math

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binds an inflated view to the binding class of its layout. */
object ViewBindings {
    /** [view], inflated from [layoutId], bound to that layout's binding class [T]. */
    @Suppress("UNUSED_PARAMETER")
    inline fun <reified T : ViewBinding> bind(view: View, layoutId: Int): T = bindView(T::class.java, view)
}
