package com.elvino.math

import com.google.common.util.concurrent.ListenableFuture

/** Turns an input into a future (chained camera steps). */
interface AsyncTransform {
    fun apply(input: Any?): ListenableFuture<Any?>
}
