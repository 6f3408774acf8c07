package com.elvino.math

/** Receives a picker's result, null when nothing was picked. */
interface PickResultCallback {
    fun onResult(value: Any?)
}
