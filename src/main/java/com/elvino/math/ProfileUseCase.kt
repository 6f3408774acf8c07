package com.elvino.math

/**
 * The profile screen's account work: after a log-out or an account deletion it removes what the
 * signed-out account left on this device (expert chat comments, tickets, AI chat messages).
 */
class ProfileUseCase(
    private val chatRepository: ChatRepository2,
    private val ticketRepository: TicketRepositoryImpl,
    private val aiChatRepository: AIChatContract,
    private val multitaskInitUseCase: MultitaskInitUseCase
) {

    /** Deletes the locally stored chat comments, tickets and AI chat messages. */
    suspend fun clearClientData() {
        chatRepository.clearComments()
        ticketRepository.clearTickets()
        aiChatRepository.clearMessages()
    }
}
