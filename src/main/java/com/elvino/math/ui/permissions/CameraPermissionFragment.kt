package com.elvino.math.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import com.elvino.math.BaseLayoutFragment
import com.elvino.math.CameraPermissionAction
import com.elvino.math.CameraPermissionFragmentArgs
import com.elvino.math.FragmentCameraPermissionBinding
import com.elvino.math.OpenCameraPick
import com.elvino.math.PermissionCallback
import com.elvino.math.PermissionManager
import com.elvino.math.PermissionManagerImpl
import com.elvino.math.R
import com.elvino.math.viewBinding
import com.elvino.math.ui.ticket.model.NoPick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraPermissionFragment : BaseLayoutFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId = R.layout.fragment_camera_permission

    /** Registered with the fragment, so the system's answer comes back to this screen. */
    val permissionManager: PermissionManager = PermissionManagerImpl(this)

    private val binding: FragmentCameraPermissionBinding by viewBinding()

    /**
     * Read lazily from the fragment's arguments on first access.
     */
    private val args: CameraPermissionFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.also {
            // The view's lifecycle rather than the fragment's keeps bound data from updating a
            // view that has been destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun setupListeners() {
        binding.cameraPermDoneIV.setOnClickListener {
            val onGranted = CameraPermissionAction(this, 0)
            val onDenied = CameraPermissionAction(this, 1)
            val manager = permissionManager as PermissionManagerImpl
            // With the permission already held, onGranted runs at once and no request is shown.
            if (manager.statusChecker.hasCameraPermission()) {
                onGranted.invoke()
            } else {
                // Stored before launching so the result can reach it; a later click replaces any
                // callback still pending.
                manager.cameraCallback = PermissionCallback(manager, onGranted, onDenied)
                manager.cameraLauncher.launch(arrayOf("android.permission.CAMERA"))
            }
        }
    }

    /**
     * Back to [CameraPermissionFragmentArgs.popUpTo], then on to what the camera was asked for:
     * the auto-solver when nothing is to be picked, else the camera picking an image.
     */
    fun onCameraPermissionGranted() {
        val options = navOptions { popUpTo(args.popUpTo) { inclusive = false } }
        val pickMode = args.pickMode
        if (pickMode == NoPick) {
            findNavController().navigate(R.id.openAutoSolver, null, options)
        } else {
            val pick = OpenCameraPick(pickMode)
            findNavController().navigate(pick.actionId, pick.arguments, options)
        }
    }

    /** Without the camera the screen is left. */
    fun onCameraPermissionDenied() {
        findNavController().navigateUp()
    }
}
