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
import com.elvino.math.SharedInstances
import com.elvino.math.SharedValues
import com.elvino.math.TicketAction
import com.elvino.math.TicketScreen
import com.elvino.math.navControllerOf
import com.elvino.math.ui.chat.models.TicketInfo
import com.elvino.math.ui.pop_up.PopUpConfig
import com.elvino.math.TextData.TextRes
import com.elvino.math.yieldExecution
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

@AndroidEntryPoint
class TicketFragment : BaseComposeFragment() {

    val viewModel : TicketFragmentVM by viewModels()

    val popUpPresenter : PopUpPresenter by lazy { PopUpPresenter(this) }

    override val isCancelable: Boolean = true

    /**
     * Each call handles one action. Exceptions from the lookup or the handling are printed and
     * swallowed, so the fragment stays open.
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
        // The back lambda goes through the dispatcher, so the callback registered in onViewCreated
        // handles it and calls navigateUp.
        TicketScreen(
            { requireActivity().onBackPressedDispatcher.onBackPressed() },
            viewModel,
            { findNavController().navigateUp() }
        )
    }

    suspend fun handleAction(action: TicketAction) {
        navControllerOf(this).run {
            // The two shared values are matched by equality. Any other action ends in
            // NoWhenBranchMatchedException, which collectState catches.
            when(action) {
                is OpenTicketChat -> {
                    val chatRoute = TicketInfo(
                        id = action.id
                    )

                    navigate(ChatDestination(chatRoute))
                }
                SharedInstances.showAiPopUpAction -> {
                    popUpPresenter.showPopUp(
                        PopUpConfig(
                        title = TextRes(R.string.ai_chat_ai_pop_up_title),
                        actionButtonTitle = TextRes(R.string.ai_chat_ai_pop_up_button),
                        description = TextRes(R.string.ai_chat_ai_pop_up_description),
                        image = R.drawable.ic_ai_tutor_pop_up_bg,
                    ))
                }
                SharedValues.awaitAction -> {
                    // Suspends until the stored continuation is resumed elsewhere
                    suspendCoroutine<Unit> { pendingContinuation = it }
                    // Runs only after pendingContinuation has been resumed.
                    yieldExecution()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )
    }

    /**
     * Set only in the awaitAction branch; nothing in this class resumes it.
     */
    var pendingContinuation: Continuation<Unit>? = null
    var lastTimestamp: Long = 0L

    override fun onDestroyView() {
        super.onDestroyView()
        lastTimestamp = 0L     // reset
    }
}
