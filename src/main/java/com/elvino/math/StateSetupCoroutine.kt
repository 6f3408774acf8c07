/*
 * Gives the target's UI receiver to the source, then collects the target's source with a kind-3
 * StateActionHandler bound to both.
 */
package com.elvino.math

class StateSetupCoroutine(
    private val source: DisposableHolder,
    private val target: PagingEventHandler
) {
    suspend fun run() {
        val receiver = target.uiReceiver
        source.receiver = receiver
        target.source.collect(
            StateActionHandler(
                3,
                source,
                target
            )
        )
    }
}
