/*
 * Reads drag events from a channel for as long as the scope is active, ignoring every event until
 * a DragStartEvent arrives. Inside dragRunner.drag it keeps reading until a stop or cancel event
 * and then sends that event to its handler. A CancellationException thrown during the drag is
 * treated as a cancel.
 */
package com.elvino.math

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun GestureHandler.dragGesture(scope: CoroutineScope) {
    while (scope.isActive) {
        var event: DragEvent? = dragEvents.receive()
        val started = event
        if (started !is DragStartEvent) continue
        handleDragStart(scope, started)
        try {
            // Keeps reading events until the drag stops or is cancelled
            dragRunner.drag {
                while (event !is DragStopEvent && event !is DragCancelEvent) {
                    event = dragEvents.receive()
                }
            }
            when (event) {
                is DragStopEvent -> handleDragStop(scope, event as DragStopEvent)
                is DragCancelEvent -> handleDragCancel(scope)
            }
        } catch (cancellation: CancellationException) {
            // The exception is not rethrown, so the loop goes on to check scope.isActive again.
            handleDragCancel(scope)
        }
    }
}
