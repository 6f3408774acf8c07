/*
 * Streams a response for the text held in the current chat field state and passes each emission to
 * a ResponseCollector bound to the same view model. Once that finishes, it clears the view model's
 * generation job.
 */
package com.elvino.math

import com.elvino.math.ui.ai_chat.AIChatFragmentVM
import com.elvino.math.ui.ai_chat.models.AIChatState
import com.elvino.math.ui.compose_common.FieldState

class ClearFieldStateTask(
    val viewModel: AIChatFragmentVM,
    val stateViewModel: AIChatFragmentVM,
) {
    suspend fun run() {
        val repository = viewModel.repository
        val fieldState = (stateViewModel.state.value as AIChatState).fieldState
        val converted =
            if (fieldState != null) {
                fieldState as FieldState?
            } else {
                null
            }
        val flow =
            if (converted != null) {
                (repository as AIChatRepository).streamResponse(converted.fieldInput.text)
            } else {
                null
            }
        if (flow != null) {
            flow.collect(
                ResponseCollector(viewModel),
            )
        }
        // This line is reached after the flow completes normally, or straight away when there is
        // no field state.
        viewModel.generationJob = null
    }
}
