/*
 * Collects the repository's streamed response for a null argument into a ResponseCollector, then
 * clears the view model's generation job.
 */
package com.elvino.math

import com.elvino.math.ui.ai_chat.AIChatFragmentVM

class AIChatInitializer(
    private val viewModel: AIChatFragmentVM
) {
    suspend fun initialize() {
        val responseFlow = viewModel.repository.streamResponse(null)
        if (responseFlow != null) {
            responseFlow.collect(ResponseCollector(viewModel))
        }
        // This runs even when no flow is returned.
        viewModel.generationJob = null
    }
}
