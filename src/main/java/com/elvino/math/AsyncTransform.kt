package com.elvino.math

/** Turns an input into a future (chained camera steps). */
interface AsyncTransform {
    fun apply(input: Any?): PendingFuture
}
