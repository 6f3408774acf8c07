package com.elvino.math

import com.elvino.math.data.Database

/**
 * The chat screen's per-ticket dependencies (DI case 5, `new ChatFragmentDeps(this)`): builds the
 * chat of a ticket from the graph's chat repository, Comments table, ticket repository and
 * settings.
 */
class ChatFragmentDeps(private val provider: ViewModelSwitchProvider) : ChatProviderFactory {

    override fun create(ticketId: Int?): IChatProvider {
        val component = provider.component
        val database = component.databaseProvider.get() as Database
        return TicketChatProvider(
            ticketId = ticketId,
            chatRepository = component.chatRepository2.get() as ChatRepository2,
            commentsDao = database.commentsDao(),
            tickets = AppComponent.provideTicketRepository(component),
            settings = component.userPreferences.get() as UserPreferences,
        )
    }
}
