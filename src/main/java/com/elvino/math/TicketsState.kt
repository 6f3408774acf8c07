package com.elvino.math

import com.elvino.math.data.model.main.ticket.TicketEntity
import com.elvino.math.data.model.main.ticket.asTicket
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The tickets screen's content (TicketFragmentVM.ticketBalance): the user's tickets as they load,
 * with the tab, the filter and the content mode the screen opens with.
 */
data class TicketsState(
    val tickets: StateFlow<TicketListData>,
    val tab: Int,
    val filter: Int,
    val contentMode: ContentMode,
) {
    companion object {
        /** The screen has one tab and one filter: all of the user's tickets. */
        const val defaultTab = 0
        const val defaultFilter = 0
    }
}

/** One state of the tickets list: how far it loaded, the tickets (null before the first load) and a failure (null without one). */
data class TicketListData(val loadState: LoadState, val tickets: List<TicketModel>?, val error: Throwable?)

/** How the list's content shows; the screen opens in its initial mode. */
enum class ContentMode { initial }

/** The list flow of the loaded [tickets] (the stored rows), as the screen shows them. */
fun mutableFlowOf(tickets: List<TicketEntity>): MutableStateFlow<TicketListData> =
    MutableStateFlow(TicketListData(LoadState.SUCCESS, tickets.map { it.asTicket() }, null))

/** The list flow that starts at [data]. */
fun mutableFlowOf(data: TicketListData): MutableStateFlow<TicketListData> = MutableStateFlow(data)
