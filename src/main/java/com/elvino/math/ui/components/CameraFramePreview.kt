/*
 * Lays out a camera preview with a resizable capture frame and exposes the frame's bounds as a
 * crop rectangle. Init inflates the layout, checks that every required child exists, and keeps the
 * capture frame and the bottom-right corner handle. A drag that starts on that handle is tracked
 * by pointer id, and each move resizes the frame through a cloned ConstraintSet, kept between a
 * minimum size and the space the margins leave.
 */
package com.elvino.math.ui.components

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import com.elvino.math.CameraFramePreviewBinding
import com.elvino.math.CoroutineUtils
import com.elvino.math.dpToPx
import com.elvino.math.InsetsConfig
import com.elvino.math.R

class CameraFramePreview @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: CameraFramePreviewBinding
    private val captureFrame: CaptureFrameView
    private val bottomRightCorner: AppCompatImageView
    /**
     * Fixed sizes in pixels: twice cornerMargin limits the width, topMargin plus bottomMargin
     * limit the height, and minSize is the smallest width or height allowed.
     */
    private val cornerMargin = dpToPx(12, context)
    private val bottomMargin = dpToPx(64, context)
    private val topMargin = dpToPx(146, context)
    private val minSize = dpToPx(90, context)
    /**
     * Id of the pointer driving the resize; set on ACTION_DOWN and moved to another pointer when
     * this one lifts.
     */
    private var activePointerId = 0

    /**
     * Last applied touch position in view coordinates, the base for each move's delta.
     */
    var lastX = 0f
    var lastY = 0f

    init {
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // lookups below search its own children.
        LayoutInflater.from(context).inflate(R.layout.camera_frame_preview, this)

        // Every child of the layout is required; the first missing one is reported by its resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        CoroutineUtils.findChildViewById(R.id.bottom_guide, this) as Guideline?
            ?: missingView(R.id.bottom_guide)
        CoroutineUtils.findChildViewById(R.id.bottom_left_corner, this) as AppCompatImageView?
            ?: missingView(R.id.bottom_left_corner)
        val bottomOverlay = CoroutineUtils.findChildViewById(R.id.bottom_overlay, this)
            ?: missingView(R.id.bottom_overlay)
        val bottomRightCornerView = CoroutineUtils.findChildViewById(R.id.bottom_right_corner, this) as AppCompatImageView?
            ?: missingView(R.id.bottom_right_corner)
        val captureFrameView = CoroutineUtils.findChildViewById(R.id.capture_frame, this) as CaptureFrameView?
            ?: missingView(R.id.capture_frame)
        CoroutineUtils.findChildViewById(R.id.center_point, this) as AppCompatImageView?
            ?: missingView(R.id.center_point)
        CoroutineUtils.findChildViewById(R.id.controls_group, this) as Group?
            ?: missingView(R.id.controls_group)
        val leftOverlay = CoroutineUtils.findChildViewById(R.id.left_overlay, this)
            ?: missingView(R.id.left_overlay)
        val previewView = CoroutineUtils.findChildViewById(R.id.preview_view, this) as PreviewView?
            ?: missingView(R.id.preview_view)
        val rightOverlay = CoroutineUtils.findChildViewById(R.id.right_overlay, this)
            ?: missingView(R.id.right_overlay)
        CoroutineUtils.findChildViewById(R.id.top_left_corner, this) as AppCompatImageView?
            ?: missingView(R.id.top_left_corner)
        val topOverlay = CoroutineUtils.findChildViewById(R.id.top_overlay, this)
            ?: missingView(R.id.top_overlay)
        CoroutineUtils.findChildViewById(R.id.top_right_corner, this) as AppCompatImageView?
            ?: missingView(R.id.top_right_corner)

        binding = CameraFramePreviewBinding(
            this, bottomOverlay, bottomRightCornerView, captureFrameView,
            leftOverlay, previewView, rightOverlay, topOverlay
        )
        captureFrame = captureFrameView
        bottomRightCorner = bottomRightCornerView
        CoroutineUtils.applyWindowInsets(captureFrame, InsetsConfig(true, true, true))
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val action = event?.action
        if (event == null || action == null) return true
        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y
                val corner: View = bottomRightCorner
                // Only a press inside the bottom-right corner's bounds starts a resize; returning
                // false on ACTION_DOWN means this view receives no further events of that gesture.
                if (!(x >= corner.left && x <= corner.right && y >= corner.top && y <= corner.bottom)) return false

                activePointerId = event.getPointerId(0)
                lastX = x
                lastY = y
                true
            }

            MotionEvent.ACTION_MOVE -> {
                // findPointerIndex returns -1 when the tracked pointer is gone, and coercing it to
                // 0 falls back to the first pointer.
                val pointerIndex = event.findPointerIndex(activePointerId).coerceAtLeast(0)
                // The position is taken from the tracked pointer.
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)
                // Deltas are measured from the last position, which advances only by the whole
                // pixels applied, so fractional movement carries over to the next move.
                deltaX = x - lastX
                deltaY = y - lastY
                lastX += deltaX.toInt()
                lastY += deltaY.toInt()
                val frame = captureFrame
                val cs = ConstraintSet()
                // The current constraints are cloned from this layout, so applying them changes
                // only the frame's width and height.
                cs.clone(this)
                val w = frame.measuredWidth
                val h = frame.measuredHeight
                val dx = deltaX.toInt()
                val dy = deltaY.toInt()
                // Width changes only if the new width stays between minSize and the root width
                // less two corner margins; for example, a 300px frame, dx 20, a 1000px root,
                // cornerMargin 36 and minSize 270 give 320 ≤ 928, so the width becomes 320.
                if (w + dx <= (binding.root.measuredWidth - (cornerMargin * 2)) && w + dx >= minSize) {
                    cs.getConstraint(frame.id).layout.mWidth = frame.measuredWidth + dx
                }
                // Height follows the same rule against the root height less topMargin and
                // bottomMargin; a step that would cross either bound is dropped whole rather than
                // clamped, so the frame can stop short of the limit.
                if (h + dy <= (binding.root.measuredHeight - (bottomMargin + topMargin)) && h + dy >= minSize) {
                    cs.getConstraint(frame.id).layout.mHeight = frame.measuredHeight + dy
                }
                cs.applyTo(this)
                true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = (event.action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (activePointerId == pointerId) {
                    // When the tracked pointer lifts, tracking moves to index 1 if index 0 lifted
                    // and to index 0 otherwise, and lastX/lastY jump there so the next delta
                    // starts from that finger.
                    val x = event.getX(if (pointerIndex == 0) 1 else 0)
                    val y = event.getY(if (pointerIndex == 0) 1 else 0)
                    lastX = x
                    lastY = y
                    activePointerId = event.getPointerId(if (pointerIndex == 0) 1 else 0)
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                val width = binding.previewView.width.toFloat()
                val height = binding.previewView.height.toFloat()
                // Tap position relative to the preview size.
                PointF(event.x / width, event.y / height)
                binding.previewView.controller
                true
            }

            else -> {
                true
            }
        }
    }

    /**
     * Raw delta of the latest move; only its whole-pixel part is added to lastX/lastY, so the
     * fraction is counted again in the next delta.
     */
    var deltaX = 0f
    var deltaY = 0f

    /**
     * Bounds of the capture frame in its parent's coordinates, read fresh on each access.
     */
    val cropRect: Rect
        get() = Rect(
            /* left = */ captureFrame.left,
            /* top = */ captureFrame.top,
            /* right = */ captureFrame.right,
            /* bottom = */ captureFrame.bottom
        )

    val preview: PreviewView
        get() = requireNotNull(binding.previewView)
}
