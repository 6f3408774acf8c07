package com.elvino.math

/**
 * What the tickets screen does when it comes up (TicketFragmentVM.getTicketAction, handled by
 * TicketFragment.handleAction).
 */
sealed interface TicketAction

/** Jump into the chat of ticket [id]. */
data class OpenTicketChat(val id: Int?) : TicketAction

/** Show the one-time AI tutor pop-up. */
object ShowAiPopUp : TicketAction

/** Nothing to do: the screen waits until it is resumed. */
object AwaitTicketAction : TicketAction
