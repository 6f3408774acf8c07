package com.elvino.math

import androidx.lifecycle.Observer

/** An observer that hands every value to [callback] ([kind] tells the call sites apart). */
class FunctionObserver(private val kind: Int, private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
