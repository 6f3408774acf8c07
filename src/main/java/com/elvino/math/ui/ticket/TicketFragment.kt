/*
 * Hosts the ticket screen in Compose and decides what to do when it opens. collectState asks the
 * view model for a TicketAction, and handleAction turns it into one of three outcomes: navigation
 * to a ticket chat, an AI tutor pop-up, or a suspension parked in pendingContinuation.
 * onViewCreated sets up back handling, starts a first-page ticket fetch and listens for the
 * new-task dialog's result to open the newest ticket's chat.
 */
package com.elvino.math.ui.ticket

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvino.math.BaseComposeFragment
import com.elvino.math.ChatDestination
import com.elvino.math.OpenTicketChat
import com.elvino.math.PopUpPresenter
import com.elvino.math.R
import com.elvino.math.AwaitTicketAction
import com.elvino.math.ShowAiPopUp
import com.elvino.math.TicketAction
import com.elvino.math.TicketScreen
import com.elvino.math.onTicketUiEvent
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.pop_up.PopUpConfig
import com.elvino.math.TextData.TextRes
import kotlinx.coroutines.yield as yieldExecution
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class TicketFragment : BaseComposeFragment() {

    val viewModel : TicketFragmentVM by viewModels()

    /**
     * Lazy, so the presenter is built on the first pop-up, once the fragment exists.
     */
    val popUpPresenter : PopUpPresenter by lazy { PopUpPresenter(this) }

    override val isCancelable: Boolean = true

    /**
     * Any exception from choosing or handling the action, including the else branch's
     * NoWhenBranchMatchedException, is printed and not rethrown.
     */
    override suspend fun collectState() {
        try {
            val action = viewModel.getTicketAction()
            handleAction(action)
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    @Composable
    override fun Content() {
        // The back lambda goes through the activity dispatcher, so it reaches the callback
        // registered in onViewCreated and ends in navigateUp.
        TicketScreen(
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            viewModel,
            { findNavController().navigateUp() },
            { onTicketUiEvent(it) },
        )
    }

    suspend fun handleAction(action: TicketAction) {
        findNavController().run {
            when(action) {
                is OpenTicketChat -> {
                    val chatRoute = TicketInfo(
                        id = action.id
                    )

                    navigate(ChatDestination(chatRoute))
                }
                ShowAiPopUp -> {
                    popUpPresenter.showPopUp(
                        PopUpConfig(
                        title = TextRes(R.string.ai_chat_ai_pop_up_title),
                        option1Text = TextRes(R.string.ai_chat_ai_pop_up_button),
                        description = TextRes(R.string.ai_chat_ai_pop_up_description),
                        imageRes = R.drawable.ic_ai_tutor_pop_up_bg,
                    ))
                }
                // yieldExecution runs only once the continuation stored in pendingContinuation is
                // resumed.
                AwaitTicketAction -> {
                    // Suspends until the stored continuation is resumed elsewhere
                    suspendCoroutine<Unit> { pendingContinuation = it }
                    yieldExecution()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed with the view. While enabled, it
        // replaces the default back behaviour with navigateUp.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )
        // The first page is loaded again from ticket/user each time the screen opens.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.ticketRepository.fetchTickets(0, null) }
        // A task created in the new-task dialog: its chat opens (the dialog's result).
        childFragmentManager.setFragmentResultListener("new_task_created", viewLifecycleOwner) { _, _ ->
            viewLifecycleOwner.lifecycleScope.launch {
                // latestTicketId refetches the first page before reading the newest id; a null id
                // opens nothing.
                viewModel.latestTicketId()?.let { findNavController().navigate(ChatDestination(TicketInfo(it))) }
            }
        }
    }

    /**
     * Set by the AwaitTicketAction branch and held there until resumed.
     */
    var pendingContinuation: Continuation<Unit>? = null
    var lastTimestamp: Long = 0L

    override fun onDestroyView() {
        super.onDestroyView()
        lastTimestamp = 0L     // reset
    }
}
