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
import com.elvino.math.AppTheme
import com.elvino.math.ChatFragmentArgs
import com.elvino.math.ComposeFragment
import com.elvino.math.InitializeChatEvent
import com.elvino.math.NavActionWithId
import com.elvino.math.PICK_IMAGE_RESULT_CODE_KEY
import com.elvino.math.PICK_IMAGE_RESULT_URI_KEY
import com.elvino.math.R
import com.elvino.math.data.model.common.analylics.billing.SbsScreenLaunchSource
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@AndroidEntryPoint
class ChatFragmentNew : ComposeFragment() {

    // Get arguments passed to the fragment
    private val args: ChatFragmentArgs by navArgs()

    // Get ViewModel instance
    private val viewModel: ChatFragmentVMNew by viewModels()

    /**
     * This holds the job started in onCreateView. checkNotifications waits on it.
     */
    private var collectionJob: Job? = null

    private var pendingContinuation: Continuation<*>? = null

    @Composable
    override fun Content() {
        AppTheme {
            ChatScreenRootNew(viewModel, args.ticketInfo.ticketId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (args.ticketInfo.ticketId).apply {
            // The chat is initialised once per fragment instance, not on every view recreation.
            viewModel.feed(InitializeChatEvent(this))
        }
        // The listener is tied to this fragment's lifecycle, so results arriving while it is not
        // started are delivered later.
        parentFragmentManager.setFragmentResultListener(
            "pick_image_result",
            this
        ) { _, bundle ->
            val code: Int = bundle.getInt(PICK_IMAGE_RESULT_CODE_KEY, defaultCode)
            val uri: Uri? = BundleCompat.getParcelable(bundle, PICK_IMAGE_RESULT_URI_KEY, Uri::class.java)
            if (code == Activity.RESULT_OK) {
                // The uri may be null even with RESULT_OK, and it is forwarded unchanged.
                viewModel.feed(ChatScreenEvent.MessageInputAttachmentChanged(uri))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The coroutine parks on a continuation that nothing here resumes. It ends only by
        // cancellation, and finally then clears the stored reference.
        collectionJob = lifecycleScope.launch {
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    pendingContinuation = continuation
                }
            } finally {
                pendingContinuation = null
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override suspend fun checkNotifications() {
        with(viewModel) {
            // The subscription screen takes precedence over the notification prompt. At most one
            // navigation happens per call.
            if (preferences.shouldShowSubscriptions()) {
                navigator.openSubscriptionScreen(
                    sbsScreenType = preferences.sbsType,
                    launchSource = SbsScreenLaunchSource.AppStartPopup
                )
                return@with
            } else if (permissionChecker.haveNotificationPermission.not() && preferences.startUpsCountDown <= 0) {
                navigator.navigate(NavActionWithId(R.id.openNotificationPermission))
                return@with
            }
            // This is reached only when neither screen was opened. It suspends until collectionJob
            // completes.
            collectionJob?.join()
            pendingContinuation = null
            collectionJob = null
        }
    }

    private companion object {
        const val defaultCode = 0
    }
}
