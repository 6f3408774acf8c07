/*
 * Builds an attachment part for the chosen image within withContext(s52.b) and writes the result
 * into the chat state.
 */
package com.elvino.math

import kotlinx.coroutines.withContext

suspend fun uploadAttachment(uploadState: ChatStateHolder, imageSelector: GalleryState, image: ChatMessageInput) {
    // Throws ClassCastException unless the gallery's provider is a ChatCommand.
    val command = imageSelector.shareInfoProvider as ChatCommand
    val viewModel = command.viewModel
    uploadState.value =
        when (command.kind) {
            0 -> withContext(s52.b) {
                com.elvino.math.AttachmentPartBuilder(viewModel, image).build()
            }

            else -> withContext(s52.b) {
                com.elvino.math.AttachmentPartBuilder(viewModel, image).build()
            }
        }
}
