/*
 * Sends the chosen option as a ContextMenuResult on contextMenuResults and suspends until it is
 * emitted; item must be a CloseContextMenu.
 */
package com.elvino.math

import com.elvino.math.ui.main_activity.MainActivityVM

internal class EmitInitialStateLambda(
    private val viewModel: MainActivityVM,
    private val item: ContextMenuAction
) {
    suspend operator fun invoke() {
        viewModel.contextMenuResults.emit(
            ContextMenuResult((item as CloseContextMenu).chosenOption),
        )
    }
}
