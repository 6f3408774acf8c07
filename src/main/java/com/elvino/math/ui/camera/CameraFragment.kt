/*
 * Runs the camera screen. It asks for the camera permission, binds the live preview to the view
 * lifecycle, and takes a photo through CameraFragmentVM when the permission is granted or the
 * capture button is tapped. The photo's bitmap goes to recognizeLatexJob. A LaTeX string confirmed
 * in RecognizeSuccessDialog goes to CameraFragmentVM.submitResponse, and the result opens either
 * the solutions screen or the recognize-failed dialog. When the navigation arguments carry a Pick,
 * the start-ticket button instead captures an image and returns its Uri to the asking screen as a
 * fragment result.
 */
package com.elvino.math.ui.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseViewModelFragment
import com.elvino.math.CameraCaptureController
import com.elvino.math.CameraDependency
import com.elvino.math.CameraFragmentArgs
import com.elvino.math.PermissionAnalyticsLauncher
import com.elvino.math.PermissionFragmentLifecycleHelper
import com.elvino.math.PermissionKey
import com.elvino.math.KtUtils
import com.elvino.math.NavActionWithId
import com.elvino.math.OpenSolutionsArgs
import com.elvino.math.navigate
import com.elvino.math.onBackPress
import com.elvino.math.recognizeLatexJob
import com.elvino.math.data.model.utils.math.LatexResponse
import com.elvino.math.data.model.utils.math.MSSolve
import com.elvino.math.ui.result.recognize_success.RecognizeSuccessDialog
import androidx.lifecycle.ViewModelProvider
import com.elvino.math.R
import com.elvino.math.setupTopPadding
import com.elvino.math.ui.ticket.model.NoPick
import com.elvino.math.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.fragment.app.setFragmentResult
import com.elvino.math.resultOf

@AndroidEntryPoint
class CameraFragment : BaseViewModelFragment<CameraFragmentVM>() {

    @Inject
    lateinit var cameraDependency: CameraDependency

    val viewModel: CameraFragmentVM by viewModels()
    private val binding: FragmentCameraBinding by viewBinding()
    private val args: CameraFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.fragment_camera

    /**
     * A refused permission leaves the screen through onBackPress. A grant is ignored in this
     * callback.
     */
    private val permissionLauncher = PermissionAnalyticsLauncher(this) { _, isGranted ->
        if (!isGranted) {
            onBackPress()
        }
    }
    /**
     * A picture is taken only when the reported permission is CAMERA and it was granted. Any other
     * key, or a denial, is ignored.
     */
    val lifecycleHelper = PermissionFragmentLifecycleHelper(this) { permission, isGranted ->
        if (isGranted && permission == PermissionKey.CAMERA) {
            takePicture(viewModel)
        }
    }

    override fun applyWindowInsets() {
        binding.icClose.setupTopPadding(true, withAdjacentPadding = true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The start-ticket button shows for every passingArgs except NoPick, but pickPicture still
        // returns early unless the args are a Pick.
        binding.startTicketButtonVisible = args.passingArgs !is NoPick
        (viewModel.stateHolder as CameraCaptureController).lifecycleOwner = viewLifecycleOwner
        // The preview and still capture are bound before a picture is taken (CameraLaunchJob).
        viewModel.bindPreview(binding.cameraView.preview)

        return binding.root
    }

    override fun setupListeners() {
        // The permission request suspends, so it runs in lifecycleScope. takeAction is given the
        // same capture call as the lifecycle helper's grant callback.
        lifecycleScope.launch {
            lifecycleHelper.requestPermissionIfNeeded(
                key = PermissionKey.CAMERA,
                launcher = permissionLauncher,
                takeAction = { takePicture(viewModel) },
            )
        }

        binding.apply {
            cameraCapture.setOnClickListener {
                takePicture(this@CameraFragment.viewModel)
            }
            // Both close controls leave the screen the same way, through onBackPress.
            buttonClose.setOnClickListener {
                onBackPress()
            }
            icClose.setOnClickListener {
                onBackPress()
            }
        }
    }

    /**
     * Takes the still photo while the loading indicator is shown. A failed capture becomes a null
     * bitmap through getOrNull, and that null is still passed on to recognizeLatexJob.
     */
    private fun takePicture(view: CameraFragmentVM) {
        lifecycleScope.launch {
            val bitmap = view.runWithLoading().getOrNull()
            // The LaTeX goes to the success dialog first (RecognizeLatexJob); its "Solve" submits it.
            recognizeLatexJob(bitmap)
        }
    }

    /**
     * View models for this fragment come from the factory built by KtUtils.createViewModelFactory,
     * which is also given the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = KtUtils.createViewModelFactory(this, super.defaultViewModelProviderFactory)

    /** The LaTeX confirmed in the success dialog is submitted for solving. */
    override fun onViewReady() {
        RecognizeSuccessDialog.listen(this) { latex -> solveConfirmed(latex) }
        binding.startTicketButton.setOnClickListener { pickPicture() }
    }

    /**
     * Solved: the solutions screen opens with the result; a failure shows the recognition-failed
     * sheet.
     */
    private fun solveConfirmed(latex: String) {
        // The solve result is typed Any?, so it is cast to MSSolve. The solutions screen gets
        // previewText's mathSolverResult, or null when previewText is null.
        lifecycleScope.launch {
            viewModel.submitResponse(LatexResponse(latex))
                .onSuccess { solve -> navigate(OpenSolutionsArgs((solve as MSSolve).previewText?.mathSolverResult)) }
                .onFailure { navigate(NavActionWithId(R.id.openRecognizeFailedDialog)) }
        }
    }

    /**
     * Pick mode (a chat asked for a picture): the photo goes back to the asking screen under the
     * pick's result key, as its image Uri, and the camera closes.
     */
    private fun pickPicture() {
        // Any passingArgs other than a Pick, including NoPick, makes this a no-op.
        val pick = args.passingArgs as? com.elvino.math.ui.ticket.model.Pick ?: return
        lifecycleScope.launch {
            // Only a successful capture sets the result and pops the screen. On failure the camera
            // stays open.
            viewModel.stateHolder.captureImage().onSuccess { uri ->
                setFragmentResult(pick.resultKey, pick.resultOf(uri))
                // The result is set before popping, so the asking screen's listener can receive it
                // once that screen is back on top.
                popBackStackOrClose()
            }
        }
    }

    private fun popBackStackOrClose() {
        // Pops this fragment's nav controller back stack. The boolean returned by popBackStack is
        // ignored.
        androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack()
    }
}
