/*
 * Five-star rating bar. onLayout derives the star size and gap from the view size, and onDraw
 * places the stars left to right, active up to starsCount. A touch's x maps to a count from 1 to
 * 5. Dragging fires the changed listener only when the count differs, and lifting fires the chosen
 * listener with the final count. With pickMode off, touches are swallowed without changing
 * anything.
 */
package com.elvino.math.ui.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.elvino.math.R
import kotlin.math.min
import kotlin.math.roundToInt

class StarsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var starSize: Float = 0f
    var starsCount: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var onChangedListener: ((Int) -> Unit)? = null
    var pickMode = true
    private var starSpacing = 0f
    private val rect = Rect(0, 0, 0, 0)
    /**
     * Caps the star width at this share of the view width: five stars fill about 91% of it, and
     * the rest becomes gaps.
     */
    private val sizeRatio = 0.18181819f
    private val activeStar: VectorDrawableCompat? =
        VectorDrawableCompat.create(resources, R.drawable.ic_active_rate_star, context.theme)
    private val inactiveStar: VectorDrawableCompat? =
        VectorDrawableCompat.create(resources, R.drawable.ic_inactive_rate_star, context.theme)
    private val maxStars = 5
    private val heightRatio = 1.0f
    private var onChosenListener: ((Int) -> Unit)? = null

    init {
        isClickable = true
        isFocusable = true
    }

    fun setOnChangedListener(listener: (Int) -> Unit) {
        onChangedListener = listener
    }

    fun setOnChosenListener(listener: (Int) -> Unit) {
        onChosenListener = listener
    }

    /**
     * For example, with a star size of 100 and a gap of 10, x = 230 gives 230 / 110 = 2.09, so 3
     * stars. Any x left of 0 or past the last slot is clamped to 1 or 5.
     */
    fun selectStarAt(event: MotionEvent) {
        val selectedStars =
            ((event.x) / (starSize + starSpacing)).toInt().coerceIn(0, maxStars - 1) + 1
        this.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        // Haptic feedback fires even when the count is unchanged; the listener and redraw do not.
        if(selectedStars == starsCount)
            return
        // The listener is called before starsCount changes, so starsCount read inside the callback
        // still holds the old count.
        onChangedListener?.invoke(selectedStars)
        starsCount = selectedStars
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Half a gap on the left matches the half gap left on the right. For a width of 550, stars
        // start at x = 5, 115, 225, 335 and 445, and the last ends at 545.
        var currentX = starSpacing / 2.0f
        for (i in 1..maxStars) {
            val starDrawable = if (i <= starsCount) activeStar else inactiveStar
            starDrawable?.setBounds(
                currentX.roundToInt(),
                rect.centerY() - (starSize / 2).roundToInt(),
                ((currentX + starSize).roundToInt()),
                rect.centerY() + (starSize / 2).roundToInt()
            )
            starDrawable?.draw(canvas)
            currentX += starSize + starSpacing
        }
    }

    private val boundsRect: Rect
        get() = Rect(0, 0, width, height)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        rect.set(boundsRect)
        // With a width of 550 and a height of 100, the size is min(about 100, 100) = 100, and the
        // gap is (550 - 500) / 5 = 10.
        starSize = min(rect.width() * sizeRatio, rect.height() * heightRatio).toFloat()
        // Half a gap stays on each side, so the free width is split into five parts
        starSpacing = (rect.width() - maxStars * starSize) / 5.0f
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        // Read-only mode still consumes the touch, so the view's own click handling never runs.
        if (!pickMode) return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                selectStarAt(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Multi-finger moves go to the default handling instead of changing the rating.
                if(event.pointerCount != 1)
                    return super.onTouchEvent(event)
                selectStarAt(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                selectStarAt(event)
                // Fires on every lift with the final count, even when the count did not change.
                onChosenListener?.invoke(starsCount)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
