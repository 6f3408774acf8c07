package com.elvino.math

/**
 * Turns multitask (several open tickets at once) on for the signed-in account after a login:
 * POST user/multi-task for the stored uuid, then the ticket list is reloaded so the tickets the
 * account already has show up. Nothing is sent without a stored account or when its profile
 * already has multitask on.
 */
class MultitaskInitUseCase(
    private val settings: UserPreferences,
    private val ticketRepository: TicketRepositoryImpl,
    private val authRepository: AuthRepository,
    private val chatRepository: ChatRepository2
) {

    suspend operator fun invoke() {
        val profile = settings.getProfile() ?: return
        val uuid = profile.uuid.takeIf { it.isNotBlank() } ?: return
        if (profile.isMultitask == true) return
        authRepository.requestMultiTask(uuid)
            .onSuccess {
                settings.setProfile(profile.copy(isMultitask = true))
                ticketRepository.fetchTickets(1, null).onFailure { ErrorLogger.e(it) }
            }
            .onFailure { ErrorLogger.e(it) }
    }

    /** The name the social login flows call it by. */
    suspend fun execute() = invoke()
}
