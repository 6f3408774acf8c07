package com.elvino.math

/**
 * The chat view model's access to the per-ticket chats: each InitChat asks it for the chat of the
 * ticket (DI: `new ChatUseCase((ChatFragmentDeps) module.chatFragmentDeps.get())`).
 */
class ChatUseCase(private val chatFragmentDeps: ChatProviderFactory) : ChatProviderFactory {
    override fun create(ticketId: Int?): IChatProvider = chatFragmentDeps.create(ticketId)
}
