/*
 * Runs a single-pointer gesture loop that turns each release into either a bounded fling of the
 * pan offset or, on a quick second tap, an animated zoom. Presses feed a VelocityTracker and
 * cancel any running zoom or fling. A release with nonzero velocity starts one FlingAnimation per
 * axis, which writes into offsetState through OffsetAxisListener. A release with zero velocity
 * counts as a tap, and a second one within 500 ms animates the scale through onScaleUpdate. All
 * state sits in the passed-in refs and states, so it survives between events.
 */
package com.elvino.math

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.Velocity
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import kotlin.jvm.internal.Ref

class SwipeSettleCoroutine(
    val focusOffset: Ref.ObjectRef<Offset?>, val zoomAnimator: Ref.ObjectRef<ValueAnimator?>, val flingTracker: VelocityTracker, val flingAnimations: MutableList<FlingAnimation>, val lastTapTime: Ref.LongRef, val startScale: Ref.ObjectRef<Float?>, val startOffset: Ref.ObjectRef<Offset?>, val flingLocked: Ref.BooleanRef,
    val scaleState: MutableState<Float>, val offsetState: MutableState<Offset>, val onScaleUpdate: Function1<Any, Unit>, val boundsState: MutableState<Size>
) {
    /**
     * Loops forever and ends only when the coroutine is cancelled while awaiting an event.
     */
    suspend fun AwaitPointerEventScope.invoke() {
        var event = awaitPointerEvent(PointerEventPass.Initial)
        while (true) {
            val gestures = event.changes
            // This check comes before the pointer-count filter, so focusOffset is cleared even
            // when several pointers lift together.
            if (gestures.none { it.pressed }) {
                focusOffset.element = null
            }
            // Multi-pointer and empty events are skipped, so they never start flings or taps.
            if (gestures.size != 1) {
                event = awaitPointerEvent(PointerEventPass.Initial)
                continue
            }
            val gesture = gestures.single()
            val isDown = gesture.pressed
            val position = gesture.position
            if (isDown) {
                // A new press stops a running double-tap zoom, and that animator's cancel listener
                // then resets lastTapTime to 0.
                zoomAnimator.element?.let { animator ->
                    animator.cancel()
                }
                zoomAnimator.element = null
                flingTracker.addPosition(gesture.uptimeMillis, position)
                // Stopping and clearing the flings lets a touch halt any momentum.
                val it = flingAnimations.iterator()
                while (it.hasNext()) {
                    it.next().cancel()
                }
                flingAnimations.clear()
            } else {
                // Passing Float.MAX_VALUE as the maximum leaves the velocity effectively uncapped.
                // For example, 1000 px/s at scale 2 becomes 1000 × 1.5 / 2 = 750.
                val calculatedVelocity = flingTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
                val scaledX = calculatedVelocity.x * 1.5f
                // Velocity in content coordinates, boosted by 1.5
                val velocity = Velocity(
                    scaledX / scaleState.value,
                    calculatedVelocity.y * 1.5f / scaleState.value
                )
                flingTracker.resetTracking()
                if (velocity != Velocity.Zero) {
                    // A fling clears the tap timestamp, so it cannot pair with a later tap as a
                    // double tap.
                    lastTapTime.element = 0L
                    if (!flingLocked.element) {
                        val decaySpec = FlingAnimation(FloatValueHolder())
                        val decaySpec2 = FlingAnimation(FloatValueHolder())
                        val startX = offsetState.value.x
                        val contentWidth = size.width / scaleState.value
                        // Offsets run from viewport/scale − bounds up to 0. For example, a width
                        // of 1080 at scale 2 with bounds of 1000 allows −460 to 0, so a start of
                        // −500 is clamped to −460.
                        decaySpec.setStartValue(startX.coerceIn(contentWidth - boundsState.value.width, 0.0f))
                        decaySpec.setMaxValue(0.0f)
                        val node = this
                        decaySpec.setMinValue(node.size.width / scaleState.value - boundsState.value.width)
                        decaySpec.setStartVelocity(velocity.x)
                        val horizontalListener = OffsetAxisListener(offsetState, 0)
                        decaySpec.addUpdateListener(horizontalListener)
                        flingAnimations.add(decaySpec)
                        decaySpec2.setStartValue(offsetState.value.y.coerceIn(
                            node.size.height / scaleState.value - boundsState.value.height, 0.0f
                        ))
                        decaySpec2.setMaxValue(0.0f)
                        decaySpec2.setMinValue(node.size.height / scaleState.value - boundsState.value.height)
                        decaySpec2.setStartVelocity(velocity.y)
                        val verticalListener = OffsetAxisListener(offsetState, 1)
                        decaySpec2.addUpdateListener(verticalListener)
                        flingAnimations.add(decaySpec2)
                        // Both axes start together, and each decays independently from its own
                        // velocity within its own bounds.
                        val iterator = flingAnimations.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().start()
                        }
                    }
                } else if (lastTapTime.element == 0L || System.currentTimeMillis() - lastTapTime.element >= 500L) {
                    // A first tap, or one 500 ms or more after the last, only records the time.
                    lastTapTime.element = System.currentTimeMillis()
                } else {
                    // Double tap: toggle between the default and the zoomed-in scale
                    val floating = if (scaleState.value > 2.0f) 1.0f else 3.0f
                    // This is the content point under the finger. For example, position (200, 100)
                    // at scale 2 with offset (−50, −30) gives (50, 20). The start scale and offset
                    // are saved beside it.
                    val focus = position / scaleState.value + offsetState.value
                    focusOffset.element = focus
                    startScale.element = scaleState.value
                    startOffset.element = offsetState.value
                    val valueAnimator = ValueAnimator.ofFloat(scaleState.value, floating)
                    valueAnimator.duration = 200L
                    valueAnimator.addUpdateListener { animation ->
                        onScaleUpdate(animation.animatedValue as Float)
                    }
                    // Resetting lastTapTime on cancel or end means a third quick tap starts a new
                    // pair instead of zooming again.
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            lastTapTime.element = 0L
                        }
                    })
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            lastTapTime.element = 0L
                        }
                    })
                    valueAnimator.start()
                    // The animator is kept so the next press can cancel it.
                    zoomAnimator.element = valueAnimator
                }
            }
            event = awaitPointerEvent(PointerEventPass.Initial)
        }
    }
}
