/*
 * Detects a drag after the first press. It waits until the pointer has moved past the touch slop,
 * then reports the start position and the distance beyond the slop. It then tracks the pointer,
 * passing each later move delta to onFling, and ends with onCancel or onComplete.
 */
package com.elvino.math

import kotlin.math.abs
import kotlin.math.sign

class FlingAnimationJob(
    private val onMove: (PointOffset) -> Unit,
    private val onFling: (PointerChange, PointOffset) -> Unit,
    private val onCancel: () -> Unit,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke(scope: PointerAwaitScope) {
        val down = awaitFirstPress(scope)
        // Holds how far the pointer went beyond the slop when it was crossed; it stays zero if no
        // drag starts.
        var overSlop = PointOffset.Zero
        var drag: PointerChange?
        do {
            drag = null
            // Wait until the pointer passes the touch slop; lifting or consuming it cancels the search
            if (!isPointerUp(scope.node.currentEvent, down.id)) {
                var touchSlop = scope.viewConfig().touchSlop()
                // pointer type 2 uses a scaled slop
                if (down.type == 2) {
                    touchSlop *= mouseSlopRatio
                }
                var pointer = down.id
                val axes = bothAxesConfig
                // With this false, the slop is measured as the straight-line length of the total
                // offset on both axes.
                val mainAxisOnly = false
                var totalMain = 0f
                var totalCross = 0f
                slop@ while (true) {
                    val event = scope.awaitEvent()
                    // If the tracked pointer is missing from the event, the search ends without a
                    // drag.
                    val dragEvent = event.changes.firstOrNull { it.id == pointer } ?: break@slop
                    if (dragEvent.isConsumed()) {
                        break@slop
                    }
                    if (releasedIgnoringConsumption(dragEvent)) {
                        // another pressed pointer takes over the gesture
                        val otherDown = event.changes.firstOrNull { it.pressed } ?: break@slop
                        // The totals gathered so far carry over to the new pointer.
                        pointer = otherDown.id
                    } else {
                        val position = dragEvent.position
                        val previous = dragEvent.previousPosition
                        val mainChange = axes.mainAxisDelta(position) - axes.mainAxisDelta(previous)
                        val crossChange = axes.crossAxisDelta(position) - axes.crossAxisDelta(previous)
                        totalMain += mainChange
                        totalCross += crossChange
                        val inDirection = if (mainAxisOnly) {
                            abs(totalMain)
                        } else {
                            axes.offsetFromChanges(totalMain, totalCross).distance()
                        }
                        if (inDirection < touchSlop) {
                            // Below the slop, the final pass is awaited so other handlers can
                            // consume this change first; if they do, the search is abandoned.
                            scope.awaitEvent(DispatchPass.Final)
                            if (dragEvent.isConsumed()) {
                                break@slop
                            }
                        } else {
                            val postSlop = if (mainAxisOnly) {
                                axes.offsetFromChanges(totalMain - sign(totalMain) * touchSlop, totalCross)
                            } else {
                                val offset = axes.offsetFromChanges(totalMain, totalCross)
                                // Shortens the offset by the slop along its own direction. For
                                // example, offset (6, 8) has distance 10, and with slop 8 it
                                // leaves (1.2, 1.6), of length 2.
                                offset - offset / inDirection * touchSlop
                            }
                            dragEvent.consume()
                            overSlop = postSlop
                            if (dragEvent.isConsumed()) {
                                drag = dragEvent
                                break@slop
                            }
                            // If consuming did not register, the totals reset, so the slop must be
                            // crossed again from this point.
                            totalMain = 0f
                            totalCross = 0f
                        }
                    }
                }
            }
        } while (drag != null && !drag.isConsumed())

        if (drag != null) {
            onMove(drag.position)
            onFling(drag, overSlop)
            // trackDrag reports whether the drag ended normally; each change is passed on with its
            // own delta and then consumed.
            val completed = trackDrag(scope, drag.id) { change ->
                onFling(change, change.position - change.previousPosition)
                change.consume()
            }
            if (!completed) onCancel() else onComplete()
        }
    }
}
