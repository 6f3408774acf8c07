package com.elvino.math

/**
 * Work that the application runs once its graph is injected.
 */
fun interface StartupAction {
    operator fun invoke()
}
