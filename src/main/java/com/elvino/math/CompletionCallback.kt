package com.elvino.math

/** Told whether an operation succeeded. */
interface CompletionCallback {
    fun onComplete(success: Boolean)
}
