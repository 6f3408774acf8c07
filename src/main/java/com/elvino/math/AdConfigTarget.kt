package com.elvino.math

/**
 * The ad callbacks' function type (an R8 name of Kotlin's `() -> Unit`): an ad loaded, failed or
 * was dismissed. Java sees it as `kotlin.jvm.functions.Function0<Unit>`.
 */
typealias AdConfigTarget = () -> Unit
