/*
 * Shows the user's expert tickets and turns taps into navigation. TicketScreen reads the header
 * and list state from TicketFragmentVM and reports each tap as a TicketUiEvent through onEvent.
 * The fragment's onTicketUiEvent then routes each event: it opens a chat through ChatDestination,
 * opens the subscriptions screen, or runs the create-task checks before showing
 * CreateNewTaskDialog.
 */
package com.elvino.math

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.elvino.math.data.model.common.analylics.LoginOpenedFrom
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.create_new_task.CreateNewTaskDialog
import com.elvino.math.ui.ticket.TicketFragment
import com.elvino.math.ui.ticket.TicketFragmentVM

/** The way into a ticket's chat (nav action openChatNew with the "ticketInfo" argument). */
fun ChatDestination(ticketInfo: TicketInfo): NavDirections = OpenChatNewDirections(ticketInfo)

/** What the user does on the tickets screen (TicketScreenLambda's last case). */
sealed interface TicketUiEvent
/**
 * Opens the subscriptions screen with the TicketButton launch source.
 */
object TicketButtonClicked : TicketUiEvent
data class TicketSelected(val ticket: TicketModel) : TicketUiEvent
/**
 * Opens the chat of the ticket id kept in settings.fakeTicketId, not a ticket from the list.
 */
object CurrentTicketSelected : TicketUiEvent
object CreateTaskClicked : TicketUiEvent

/**
 * The tickets screen: the coins button, the user's tickets (newest first, each opening its chat)
 * and the button that creates a new task for the experts.
 */
@Composable
fun TicketScreen(onBack: () -> Unit, viewModel: TicketFragmentVM, navigateUp: () -> Unit, onEvent: (TicketUiEvent) -> Unit) {
    val header by viewModel.coinsButton.collectAsState()
    // ticketBalance holds a TicketsState whose tickets field is itself a flow, so the list is
    // collected in a second step. When a new TicketsState arrives, collectAsState switches to its
    // new inner flow.
    val ticketsState by viewModel.ticketBalance.collectAsState()
    val tickets by ticketsState.tickets.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(stringResource(R.string.menu_expert_chat))
            TextButton(onClick = header.coinsButtonConfig.onCoinsClick, modifier = Modifier.testTag("coins")) {
                Text(header.coinsButtonConfig.coins.toString())
            }
        }
        // A page of tickets (at most 20), all composed.
        Column(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
            // tickets is null before the first load, and orEmpty then shows no rows instead of
            // failing.
            tickets.tickets.orEmpty().forEach { ticket ->
                Column(
                    Modifier.fillMaxWidth().clickable { onEvent(TicketSelected(ticket)) }
                        .padding(vertical = 12.dp).testTag("ticket_${ticket.id}"),
                ) {
                    Text("#${ticket.id}")
                    // The status shows as the enum constant's name, for example LookingForExpert,
                    // not as its value text.
                    Text(ticket.displayStatus.name)
                    // The unread badge appears only for a count above zero.
                    if (ticket.unreadMessages > 0) Text(ticket.unreadMessages.toString())
                }
                HorizontalDivider()
            }
        }
        // Padding of 4 dp on every side gives the empty Spacer a height of 8 dp, which is the gap
        // above the button.
        Spacer(Modifier.padding(4.dp))
        Button(onClick = { onEvent(CreateTaskClicked) }, modifier = Modifier.fillMaxWidth().testTag("create_task")) {
            Text(stringResource(R.string.create_new_task))
        }
    }
}

/**
 * The tickets screen's events, as TicketScreenLambda handles them: the create-task gates run in a
 * fixed order (login, then subscription, then the subscription offer flag) before the dialog.
 */
fun TicketFragment.onTicketUiEvent(event: TicketUiEvent, shouldOpenSubscription: Boolean = false) {
    val navController = findNavController()
    val settings = viewModel.settings
    when (event) {
        TicketButtonClicked -> navController.navigate(
            R.id.subscriptionsFragment, bundleOf("launchSource" to SbsScreenLaunchSource.TicketButton))
        is TicketSelected -> navController.navigate(ChatDestination(TicketInfo(event.ticket.id)))
        CurrentTicketSelected -> navController.navigate(ChatDestination(TicketInfo(settings.fakeTicketId)))
        // The checks run in order. With no user uuid, the login dialog opens even if
        // shouldOpenSubscription is true. A logged-in user without a subscription reaches the
        // paywall before the flag is checked. Only a subscribed user with the flag false gets the
        // dialog.
        CreateTaskClicked -> when {
            settings.userUuid == null ->
                navController.navigate(R.id.loginMainDialogFragment, bundleOf("trigger" to LoginOpenedFrom.Tickets))
            // Navigates by the bare action id of the paywall destination, with no arguments.
            !settings.hasSubscription() -> navController.navigate(ActionOnlyNavDirections(R.id.paywallFragment).actionId)
            shouldOpenSubscription -> navController.navigate(
                R.id.subscriptionsFragment, bundleOf("launchSource" to SbsScreenLaunchSource.CreateNewTaskButton))
            else -> CreateNewTaskDialog().apply {
                // The dialog is told to pop back to the tickets destination. Showing it in
                // childFragmentManager ties it to this fragment.
                arguments = bundleOf("new_task_dialog_pop_up_to_key" to R.id.ticket_fragment)
            }.show(childFragmentManager, "ticket_dialog_tag")
        }
    }
}
