package com.elvino.math

/**
 * The profile screen's account work: after a log-out or an account deletion it removes what the
 * signed-out account left on this device (expert chat comments, tickets, AI chat messages), and it
 * reloads the account's profile and settings before the tickets screen opens.
 */
class ProfileUseCase(
    private val chatRepository: ChatRepository2,
    private val ticketRepository: TicketRepositoryImpl,
    private val aiChatRepository: AIChatContract,
    private val sessionRepository: SessionRepository,
    private val multitaskInitUseCase: MultitaskInitUseCase
) {

    /** Deletes the locally stored chat comments, tickets and AI chat messages. */
    suspend fun clearClientData() {
        chatRepository.clearComments()
        ticketRepository.clearTickets()
        aiChatRepository.clearMessages()
    }

    /**
     * Reloads the stored account's profile (user/profile/show) and waits for it. The sync logs its
     * own failures, so the result fails only when the wait itself throws.
     */
    suspend fun refreshUser(): Result<Unit> = runCatching {
        sessionRepository.syncAuthData()?.join()
        Unit
    }

    /** Sends this install's settings for the account (user/experiments/store) and waits for it. */
    suspend fun syncSettings(): Result<Unit> = runCatching {
        sessionRepository.syncUserSettings()?.join()
        Unit
    }
}
