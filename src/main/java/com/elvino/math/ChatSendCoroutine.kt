/*
 * Builds content via o90.l0 from an AttachmentPartBuilder over the command's view model and
 * message input, then stores it in the state holder.
 */
package com.elvino.math

class ChatSendCoroutine(
    private val stateHolder: ChatStateHolder,
    private val dataSource: GalleryState,
    private val messageInput: ChatMessageInput
) {
    suspend operator fun invoke() {
        val state = stateHolder
        // Throws ClassCastException when the provider is not a ChatCommand.
        val command = dataSource.shareInfoProvider as ChatCommand
        // Every kind of command loads the content the same way.
        val newContent = when (command.kind) {
            0 -> {
                o90.l0(s52.b, AttachmentPartBuilder(command.viewModel, messageInput, null))
            }
            else -> {
                o90.l0(s52.b, AttachmentPartBuilder(command.viewModel, messageInput, null))
            }
        }
        state.setValue(newContent)
    }
}
