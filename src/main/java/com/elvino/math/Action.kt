package com.elvino.math

/** A deferred action run on demand. */
interface Action {
    fun execute()
}
