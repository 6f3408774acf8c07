/*
 * Groups the camera frame preview's child views under a ViewBinding so the preview component can
 * reach them as fields. The binding's root is the CameraFramePreview itself.
 */
package com.elvino.math

import android.view.View
import androidx.camera.view.PreviewView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.elvino.math.ui.components.CameraFramePreview
import com.elvino.math.ui.components.CaptureFrameView

/** The views of camera_frame_preview that CameraFramePreview keeps (built by hand in its init). */
class CameraFramePreviewBinding(
    val rootView: CameraFramePreview,
    val bottomOverlay: View,
    val bottomRightCorner: AppCompatImageView,
    val captureFrame: CaptureFrameView,
    val leftOverlay: View,
    val previewView: PreviewView,
    val rightOverlay: View,
    val topOverlay: View,
) : ViewBinding {
    /**
     * ViewBinding's contract: the root is the component view that holds all the other fields.
     */
    override fun getRoot(): View = rootView
}
