/*
 * Shows a crop dialog, themed with BottomSheetDialogBlack, backed by CropVM. setupViews starts
 * loading the cropped image whenever the fragment is started. It configures the CropImageView with
 * guidelines and auto-zoom off, overlays hidden and multi-touch zoom up to four times, and wires
 * the crop button to the view model. The picture to crop comes from the fragment's inputUri
 * argument.
 */
package com.elvino.math

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elvino.math.ui.crop.CropVM
import com.theartofdev.edmodo.cropper.CropImageView
import com.theartofdev.edmodo.cropper.CropOverlayView
import kotlinx.coroutines.launch

class CropDialogFragment : HiltBaseFragment<CropVM, CropDialogBinding>() {

    override val viewModel: CropVM by viewModels()
    override val layoutId: Int = R.layout.crop_dialog_fragment

    companion object {
        val LOG_TAG: String = KeyPositions::class.java.simpleName

        /** The argument that names the picture to crop. */
        const val INPUT_URI = "inputUri"
    }

    override fun getTheme() = R.style.Theme_BottomSheetDialogBlack

    override fun setupViews() {
        lifecycleScope.launch {
            // The load restarts each time the fragment reaches STARTED and is cancelled when it
            // drops below that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                LoadCroppedImage(this@CropDialogFragment).run()
            }
        }

        // Creates the view model before the binding is set up.
        viewModel

        // Crop Tool
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies pending binding values now, before the crop view is configured below.
        binding.executePendingBindings()
        binding.cropImageView.guidelines = CropImageView.Guidelines.OFF
        binding.cropImageView.isAutoZoomEnabled = false

        setOverlaysVisible(false)

        binding.cropImageView.maxZoom = 4
        binding.cropImageView.setMultiTouchEnabled(true)

        binding.cropButton.setOnClickListener { viewModel.cropImage() }
        binding.actionButton.setOnClickListener {}
        binding.cancelButton.setOnClickListener {}

        lifecycleScope.launch {
            viewModel.croppedImage.collect { }
        }
    }

    /**
     * Only direct children of the crop view that are CropOverlayView instances change; castOrNull
     * yields null for other children, which are skipped. INVISIBLE, not GONE, keeps each overlay's
     * layout space.
     */
    fun setOverlaysVisible(visible: Boolean) {
        val viewGroup = binding.cropImageView
        for (i in 0 until viewGroup.childCount) {
            val view = ErrorLogger.castOrNull(CropOverlayView::class.java, viewGroup.getChildAt(i))
            view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }

    /** The picture to crop, as a Uri string: the destination's "inputUri" argument. */
    val inputUri: String
        get() = requireArguments().getString(INPUT_URI)!!
}
