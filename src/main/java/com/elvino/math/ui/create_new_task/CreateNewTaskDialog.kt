/*
 * Shows the task-creation screen as a Compose dialog, drawing CreateNewTaskContent inside
 * AppTheme, with its own CreateNewTaskDialogVM for state and MainActivityVM shared with the
 * activity. Once the view exists, it listens for an image result on the parent fragment's parent
 * fragment manager. The image Uri is read either as a string or as a parcelable under
 * TaskRepository.IMAGES. It is then posted through GlobalMessageData as a TicketOpenRequest, which
 * CreateNewTaskDialogVM collects and saves into its state.
 */
package com.elvino.math.ui.create_new_task

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elvino.math.AppTheme
import com.elvino.math.ComposeDialogFragment
import com.elvino.math.CreateNewTaskContent
import com.elvino.math.CreateTaskDependency
import com.elvino.math.GlobalMessageData
import com.elvino.math.NewTaskImageTarget
import com.elvino.math.PopUpPresenter
import com.elvino.math.R
import com.elvino.math.TaskRepository
import com.elvino.math.TicketOpenRequest
import com.elvino.math.data.model.common.analylics.billing.CoinsScreenLaunchSource
import com.elvino.math.ui.main_activity.MainActivityVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CreateNewTaskDialog : ComposeDialogFragment(), NewTaskImageTarget {
    /**
     * Must be assigned before it is first read; an earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependency: CreateTaskDependency

    override val viewModel by viewModels<CreateNewTaskDialogVM>()

    val popUpRequest = PopUpPresenter(this)

    val mainActivityViewModel by activityViewModels<MainActivityVM>()

    /**
     * Opens the coins purchase dialog with the toolbar given as its launch source; nothing runs
     * until the lambda is invoked.
     */
    val buyCoinsLauncher = {
        findNavController().navigate(R.id.openBuyCoinsDialogV2, bundleOf("launchSource" to CoinsScreenLaunchSource.Toolbar))
    }

    @Composable
    override fun Content() {
        AppTheme {
            CreateNewTaskContent(this@CreateNewTaskDialog)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        // flowWithLifecycle collects only while the lifecycle is at least STARTED, and the image
        // listener below is removed when the view lifecycle ends.
        val stateFlow = vm.state.flowWithLifecycle(lifecycle)
        stateFlow.onEach { }.launchIn(lifecycleScope)

        // listen for image
        requireParentFragment().parentFragmentManager.setFragmentResultListener(
            "request_image_result_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            // Draw and keyboard picks send the uri as text.
            val uri = bundle.getString(TaskRepository.IMAGES)?.let(Uri::parse)
                ?: BundleCompat.getParcelable(bundle, TaskRepository.IMAGES, Uri::class.java)
            // When neither a string nor a parcelable Uri is stored under the key, nothing is sent.
            if (uri != null) {
                GlobalMessageData.sendMessage(TicketOpenRequest(uri = uri))
            }
        }
    }
}
