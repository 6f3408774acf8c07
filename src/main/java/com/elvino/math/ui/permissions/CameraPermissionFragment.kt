package com.elvino.math.ui.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.elvino.math.BaseLayoutFragment
import com.elvino.math.CameraPermissionFragmentArgs
import com.elvino.math.FragmentCameraPermissionBinding
import com.elvino.math.R
import com.elvino.math.ViewModelFactory
import com.elvino.math.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CameraPermissionFragment : BaseLayoutFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override val layoutId = R.layout.fragment_camera_permission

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
        }
    }
}
