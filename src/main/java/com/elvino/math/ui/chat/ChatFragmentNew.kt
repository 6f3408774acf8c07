/*
 * Hosts the chat screen in Compose. It renders ChatScreenRootNew for the ticket id from the
 * navigation arguments and acts as that screen's ChatScreenHost for dialogs and pop-up answers.
 * onCreate sends the initial event for the ticket and listens for picked images under the
 * "pick_image_result" key, forwarding an OK result's Uri as the message attachment. Once the view
 * is created, checkNotifications may open the subscription screen or the notification-permission
 * screen. If it opens neither, it cancels the suspended collectionJob started in onCreateView.
 * Pop-up answers and ticket closing go through the view model's repository and provider, and then
 * the ticket is refreshed.
 */
package com.elvino.math.ui.chat

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.ActionOnlyNavDirections as NavActionWithId
import com.elvino.math.AppTheme
import com.elvino.math.AskQuestionDialog
import com.elvino.math.ChatFragmentArgs
import com.elvino.math.ChatScreenHost
import com.elvino.math.ChatScreenRootNew
import com.elvino.math.ComposeFragment
import com.elvino.math.InitializeChatEvent
import com.elvino.math.KtUtils
import com.elvino.math.PICK_IMAGE_RESULT_CODE_KEY
import com.elvino.math.PICK_IMAGE_RESULT_URI_KEY
import com.elvino.math.R
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@AndroidEntryPoint
class ChatFragmentNew : ComposeFragment(), ChatScreenHost {

    // Get arguments passed to the fragment
    private val args: ChatFragmentArgs by navArgs()

    // Get ViewModel instance
    private val viewModel: ChatFragmentVMNew by viewModels()

    /** The chat's view model comes from the app graph (ViewModelSwitchProvider case 4). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * This holds the job started in onCreateView. checkNotifications cancels it.
     */
    private var collectionJob: Job? = null

    /**
     * Holds the continuation only while collectionJob is suspended. The job's finally block clears
     * it once the job is cancelled.
     */
    private var pendingContinuation: Continuation<*>? = null

    @Composable
    override fun Content() {
        AppTheme {
            ChatScreenRootNew(viewModel, args.ticketInfo.id, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (args.ticketInfo.id).apply {
            viewModel.feed(InitializeChatEvent(this))
        }
        // Listens on the parent FragmentManager with this fragment as the lifecycle owner, so
        // results are delivered only while this fragment is at least started.
        parentFragmentManager.setFragmentResultListener(
            "pick_image_result",
            this
        ) { _, bundle ->
            val code: Int = bundle.getInt(PICK_IMAGE_RESULT_CODE_KEY, defaultCode)
            // The Uri may arrive either as a string to parse or as a Parcelable under the same
            // key. The string form is tried first.
            val uri: Uri? = bundle.getString(PICK_IMAGE_RESULT_URI_KEY)?.let(Uri::parse)
                ?: BundleCompat.getParcelable(bundle, PICK_IMAGE_RESULT_URI_KEY, Uri::class.java)
            // Any code other than RESULT_OK is ignored, including the default 0 used when the key
            // is absent. A cancelled pick therefore leaves the attachment unchanged.
            if (code == Activity.RESULT_OK) {
                viewModel.feed(ChatScreenEvent.MessageInputAttachmentChanged(uri))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Cancels the job from an earlier view before starting a new one, so the field holds at
        // most one job.
        collectionJob?.cancel()
        collectionJob = lifecycleScope.launch {
            try {
                // The job parks here and does no other work. It ends only when cancelled, and then
                // its finally block clears the stored continuation.
                suspendCancellableCoroutine<Unit> { continuation ->
                    pendingContinuation = continuation
                }
            } finally {
                pendingContinuation = null
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    suspend fun checkNotifications() {
        with(viewModel) {
            // The subscription screen comes first. The notification-permission screen is
            // considered only when subscriptions are not shown, notifications are off and
            // startUpsCountDown is zero or below.
            if (settings.shouldShowSubscriptions()) {
                navigator.openSubscriptionScreen(
                    sbsScreenType = settings.sbsType,
                    launchSource = SbsScreenLaunchSource.AppStartPopup
                )
                return@with
            } else if (!haveNotificationPermission() && settings.startUpsCountDown <= 0) {
                navigator.navigate(NavActionWithId(R.id.openNotificationPermission))
                return@with
            }
            // This is reached only when neither screen was opened. It cancels collectionJob and
            // waits for it to finish.
            collectionJob?.cancelAndJoin()
            pendingContinuation = null
            collectionJob = null
        }
    }

    private companion object {
        /**
         * Fallback for a missing result code. It equals Activity.RESULT_CANCELED, so it never
         * matches RESULT_OK.
         */
        const val defaultCode = 0
    }

    /**
     * Checks whether notifications are enabled for the app as a whole, not for a particular
     * channel.
     */
    private fun haveNotificationPermission(): Boolean =
        androidx.core.app.NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so destroying the view cancels the check.
        viewLifecycleOwner.lifecycleScope.launch { checkNotifications() }
    }

    override fun openAskQuestion() {
        AskQuestionDialog().show(childFragmentManager, "ask_question_dialog")
    }

    /** ChatActionDispatcher: the answer ("yes"/"no") to the solved or unsolved pop-up; a solved yes closes the ticket. */
    override fun answerClosePopUp(solved: Boolean, unsolvedPopUp: Boolean) {
        // Nothing is sent while the state has no ticket id.
        val ticketId = viewModel.state.value.ticketId ?: return
        val answer = if (solved) "yes" else "no"
        lifecycleScope.launch {
            // The unsolved pop-up's answer goes through dismissPopUp and the solved pop-up's
            // through closePopUp. Both take the same yes or no string.
            val result = if (unsolvedPopUp) viewModel.chatRepository.dismissPopUp(ticketId, answer)
            else viewModel.chatRepository.closePopUp(ticketId, answer)
            // Expert review is considered only after a successful yes on the solved pop-up. For
            // example, solved=true and unsolvedPopUp=false with a success shows it, while the same
            // yes on the unsolved pop-up does not.
            if (result.isSuccess && solved && !unsolvedPopUp) {
                viewModel.showExpertReviewIfNeeded(true)
            }
            // The ticket is refreshed whatever the request's outcome.
            viewModel.chatProvider.refreshTicket()
        }
    }

    override fun closeTicket() {
        lifecycleScope.launch {
            // Unlike answerClosePopUp, no repository call is made here: expert review is checked
            // directly and the ticket is then refreshed.
            viewModel.showExpertReviewIfNeeded(true)
            viewModel.chatProvider.refreshTicket()
        }
    }
}
