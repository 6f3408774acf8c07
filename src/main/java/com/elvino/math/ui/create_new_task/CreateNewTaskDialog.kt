package com.elvino.math.ui.create_new_task

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elvino.math.BaseDialogFragment
import com.elvino.math.BuyCoinsLauncher
import com.elvino.math.CoroutineUtils
import com.elvino.math.CreateTaskDependency
import com.elvino.math.FlowLifecycleExtensions
import com.elvino.math.GlobalMessageData
import com.elvino.math.LifecycleScopes
import com.elvino.math.NewTaskImageTarget
import com.elvino.math.PopUpFragmentRequest
import com.elvino.math.StateFlowWrapper
import com.elvino.math.TaskRepository
import com.elvino.math.ThemeHelper
import com.elvino.math.TicketOpenRequest
import com.elvino.math.getParcelableSafe
import com.elvino.math.ui.main_activity.MainActivityVM

class CreateNewTaskDialog : BaseDialogFragment(), NewTaskImageTarget {
    /**
     * Must be assigned before first use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dependency: CreateTaskDependency

    override val viewModel by viewModels<CreateNewTaskDialogVM>()

    val popUpRequest = PopUpFragmentRequest(this) { }

    val mainActivityViewModel by activityViewModels<MainActivityVM>()

    val buyCoinsLauncher = BuyCoinsLauncher(this) { }

    @Composable
    override fun Content() {
        ThemeHelper.AppTheme {
            CreateNewTaskContent(this@CreateNewTaskDialog)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vm = viewModel
        // The state flow is gated by this lifecycle and collected in its scope, so collection
        // stops when the fragment's lifecycle ends.
        val stateFlow = FlowLifecycleExtensions.withLifecycle(vm.state, lifecycle)
        CoroutineUtils.launchIn(
            CoroutineUtils.onEach({ }, StateFlowWrapper(stateFlow)),
            LifecycleScopes.of(this)
        )

        // listen for image
        requireParentFragment().parentFragmentManager.setFragmentResultListener(
            "request_image_result_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            val uri = bundle.getParcelableSafe<Uri>(TaskRepository.IMAGES)
            // Results arrive through the parent fragment's own manager under
            // "request_image_result_key", only while the view exists; a bundle with no URI under
            // TaskRepository.IMAGES is ignored.
            if (uri != null) {
                GlobalMessageData.sendMessage(TicketOpenRequest(uri = uri))
            }
        }
    }
}
