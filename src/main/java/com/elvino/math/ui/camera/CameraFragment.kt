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
import com.elvino.math.R
import com.elvino.math.FragmentCameraBinding
import com.elvino.math.setupTopPadding
import com.elvino.math.ui.ticket.model.NoPick
import com.elvino.math.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CameraFragment : BaseViewModelFragment<CameraFragmentVM>() {

    @Inject
    lateinit var cameraDependency: CameraDependency

    private val viewModel: CameraFragmentVM by viewModels()
    private val binding: FragmentCameraBinding by viewBinding()
    private val args: CameraFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.fragment_camera

    /**
     * A denied camera permission closes the screen, because nothing can be captured without it.
     */
    private val permissionLauncher = PermissionAnalyticsLauncher(this) { _, isGranted ->
        if (!isGranted) {
            onBackPress()
        }
    }
    /**
     * Only a granted CAMERA permission starts a capture. Results for other permissions are ignored
     * here.
     */
    private val lifecycleHelper = PermissionFragmentLifecycleHelper(this) { permission, isGranted ->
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
        // The start-ticket button is hidden when the screen was opened with NoPick arguments.
        binding.startTicketButtonVisible = args.passingArgs !is NoPick
        (viewModel.stateHolder as CameraCaptureController).lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun setupListeners() {
        // The permission request suspends, so it runs in lifecycleScope. takeAction captures a
        // photo without waiting for a button tap.
        lifecycleScope.launch {
            lifecycleHelper.requestPermissionIfNeeded(
                key = PermissionKey.CAMERA,
                launcher = permissionLauncher,
                takeAction = { takePicture(viewModel) },
            )
        }

        binding.apply {
            cameraCapture.setOnClickListener {
                takePicture(viewModel)
            }
            // Both close controls lead to the same back navigation.
            buttonClose.setOnClickListener {
                onBackPress()
            }
            icClose.setOnClickListener {
                onBackPress()
            }
        }
    }

    /**
     * A failed capture becomes a null bitmap through getOrNull, and the upload still runs with it.
     * Submission happens only after a successful upload. The submit result is not read.
     */
    private fun takePicture(view: CameraFragmentVM) {
        lifecycleScope.launch {
            val bitmap = view.runWithLoading().getOrNull()
            view.uploadBitmap(bitmap).onSuccess { latexData ->
                view.submitResponse(latexData)
            }
        }
    }
}
