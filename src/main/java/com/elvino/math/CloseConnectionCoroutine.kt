/*
 * Animates the held drawer state to Closed, starting from its last recorded velocity.
 */
package com.elvino.math

class CloseConnectionCoroutine(private val connection: DrawerStateHolder) {

    suspend fun run() {
        val state = connection.state
        ComposeUtils.animateTo(state.lastVelocity.floatValue, state, DrawerValue.Closed)
    }
}
