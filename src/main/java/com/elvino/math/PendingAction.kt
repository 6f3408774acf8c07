package com.elvino.math

/**
 * An action held back to be run later, for example by [ConditionalDelayAction] after two frames.
 */
fun interface PendingAction {
    fun execute()
}
