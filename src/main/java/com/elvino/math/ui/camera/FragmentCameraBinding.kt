package com.elvino.math.ui.camera

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.elvino.math.R
import com.elvino.math.ui.components.CameraFramePreview

/**
 * The views of fragment_camera that CameraFragment uses: the preview with its capture frame, the
 * capture and close controls, and the start-ticket button that shows only in pick mode.
 */
class FragmentCameraBinding private constructor(private val rootView: View) : ViewBinding {
    val cameraView: CameraFramePreview = rootView.findViewById(R.id.camera_view)
    val cameraCapture: View = rootView.findViewById(R.id.camera_capture)
    val buttonClose: View = rootView.findViewById(R.id.button_close)
    val icClose: View = rootView.findViewById(R.id.ic_close)
    val startTicketButton: View = rootView.findViewById(R.id.start_ticket_button)

    var lifecycleOwner: LifecycleOwner? = null
    var viewModel: CameraFragmentVM? = null

    var startTicketButtonVisible: Boolean = false
        set(value) {
            field = value
            startTicketButton.visibility = if (value) View.VISIBLE else View.GONE
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentCameraBinding = FragmentCameraBinding(view)
    }
}
