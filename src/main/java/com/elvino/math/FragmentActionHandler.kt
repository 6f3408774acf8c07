package com.elvino.math

import androidx.fragment.app.Fragment

/** Passes the actions of [fragment]'s screen to [callback] ([handle]). */
class FragmentActionHandler(private val fragment: Fragment, private val callback: (Any?) -> Unit) {
    fun handle(action: Any?) = callback(action)
}
