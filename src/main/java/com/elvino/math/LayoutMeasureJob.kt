/*
 * Detects a long press in a pointer-input gesture and opens a context menu for it. After the first
 * down, it runs TimeoutBlock under the long-press timeout. On timeout, it builds a
 * ContextMenuAnchor from the window bounds held in sizeState and sends an OpenContextMenu action
 * to the host's main view model. It then waits for the pointer to lift.
 */
package com.elvino.math

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import com.elvino.math.ui.main_activity.ContextMenuAnchor
import com.elvino.math.ui.main_activity.MenuCorners
import com.elvino.math.ui.main_activity.OpenContextMenu
import com.elvino.math.ui.main_activity.VerticalBounds

class LayoutMeasureJob(
    private val sizeState: MutableState<LayoutCoordinates?>,
    private val modifierHost: ModifierHost?,
    private val placeable: MenuCorners,
    private val sizeProvider: Function0<Any?>,
    private val contentAlignment: OptionList,
    private val contentScale: Alignment.Horizontal
) {
    suspend operator fun AwaitPointerEventScope.invoke(): Any? {
        // Observes the Initial pass, ahead of child handlers, and accepts a down even if it is
        // already consumed.
        awaitFirstDown(false, PointerEventPass.Initial)
        try {
            val timeout = viewConfiguration.longPressTimeoutMillis
            // If TimeoutBlock finishes within the long-press timeout, its result is returned and
            // no menu opens; only the timeout exception reaches the code below.
            return withTimeout(timeout, TimeoutBlock(null) as suspend AwaitPointerEventScope.() -> Any?)
        } catch (e: PointerEventTimeoutCancellationException) {
            // timed out, handled below
        }
        // The menu needs both laid-out coordinates and a host; if either is null, the menu step is
        // skipped but the release is still awaited.
        val sizeValue = sizeState.value as LayoutCoordinates?
        if (sizeValue != null && modifierHost != null) {
            val p = ContextMenuAnchor(sizeValue.boundsInWindow(), placeable)
            val sizeProvider = sizeProvider.invoke() as VerticalBounds
            val result = OpenContextMenu(p, contentAlignment.items as List<Any>, contentScale, sizeProvider)
            val app = modifierHost.owner.mainViewModel
            app.onAction(result)
        }
        // Consuming the release keeps later handlers from acting on it; a null change means the
        // gesture was cancelled, so null is returned.
        val change = waitForUpOrCancellation(PointerEventPass.Initial) as PointerInputChange?
        if (change != null) {
            change.consume()
            return Unit
        }
        return null
    }
}
