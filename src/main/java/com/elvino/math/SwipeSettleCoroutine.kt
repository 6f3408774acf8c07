package com.elvino.math

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class SwipeSettleCoroutine(
    val focusOffset: KeyHolder<DelayedValue?>, val zoomAnimator: KeyHolder<ValueAnimator?>, val flingTracker: FlingTracker, val flingAnimations: MutableList<ScrollFlingAnimation>, val lastTapTime: BackoffState, val startScale: KeyHolder<Float?>, val startOffset: KeyHolder<DelayedValue?>, val flingLocked: BooleanHolder,
    val scaleState: ChatStateHolder, val offsetState: ChatStateHolder, val onScaleUpdate: Function1<Any, Unit>, val boundsState: ChatStateHolder
) {
    suspend fun invoke(viewModel: AnimationScope) {
        var event = viewModel.nextFrame(AnimationPhase.Initial)
        while (true) {
            val gestures = event.gestures
            // Clearing the focus whenever no pointer is down keeps a stale double-tap focus from
            // carrying into the next gesture.
            if (gestures.none { it.isDown }) {
                focusOffset.value = null
            }
            // Only single-pointer events drive fling and tap handling, so multi-touch frames are
            // skipped here.
            if (gestures.size != 1) {
                event = viewModel.nextFrame(AnimationPhase.Initial)
                continue
            }
            val gesture = gestures.single()
            val isDown = gesture.isDown
            val position = gesture.position
            // A new press stops any running zoom or fling before velocity tracking resumes. This
            // keeps two animations from writing the offset at once.
            if (isDown) {
                zoomAnimator.value?.let { animator ->
                    animator.cancel()
                }
                zoomAnimator.value = null
                flingTracker.addPosition(gesture.timeMillis, position)
                val it = flingAnimations.iterator()
                while (it.hasNext()) {
                    it.next().cancel()
                }
                flingAnimations.clear()
            } else {
                val calculatedVelocity = flingTracker.calculateVelocity(FloatPair.pack(Float.MAX_VALUE, Float.MAX_VALUE))
                val scaledX = PackedVelocity.getX(calculatedVelocity) * 1.5f
                // Velocity in content coordinates, boosted by 1.5
                val velocity = FloatPair.pack(
                    scaledX / AnalyticsLogger.readFloat(scaleState),
                    PackedVelocity.getY(calculatedVelocity) * 1.5f / AnalyticsLogger.readFloat(scaleState)
                )
                // Tracking is reset after every release, so the next gesture's velocity uses only
                // its own samples.
                flingTracker.resetTracking()
                // A nonzero velocity counts as a fling. A zero velocity counts as a tap.
                if (velocity != PackedVelocity.ZERO) {
                    // A fling clears the tap time, so the next tap cannot pair with an earlier one
                    // into a double tap.
                    lastTapTime.time = 0L
                    if (!flingLocked.value) {
                        val decaySpec = ScrollFlingAnimation(AnimatedFloatHolder())
                        val decaySpec2 = ScrollFlingAnimation(AnimatedFloatHolder())
                        val startX = DelayedValue.getX(AnalyticsLogger.readOffset(offsetState))
                        val contentWidth = (viewModel.node.size shr 32).toInt() / AnalyticsLogger.readFloat(scaleState)
                        // The offset stays in [contentWidth - boundsWidth, 0]. For example, width
                        // 1080 at scale 2 gives 540. With a bounds width of 1000, the range is
                        // [-460, 0].
                        decaySpec.value = startX.coerceIn(contentWidth - Padding.widthOf(AnalyticsLogger.readPacked(boundsState)), 0.0f)
                        decaySpec.hasStartValue = true
                        decaySpec.maxValue = 0.0f
                        val node = viewModel.node
                        decaySpec.minValue = (node.size shr 32).toInt() / AnalyticsLogger.readFloat(scaleState) - Padding.widthOf((boundsState.value as Padding).packed)
                        decaySpec.velocity = PackedVelocity.getX(velocity)
                        val horizontalListener = OffsetAxisListener(offsetState, 0)
                        // Update listeners must be attached before the animation runs.
                        if (decaySpec.running) {
                            throw UnsupportedOperationException("Error: Update listeners must be added beforethe animation.")
                        }
                        val horizontalListeners = decaySpec.updateListeners
                        if (!horizontalListeners.contains(horizontalListener)) {
                            horizontalListeners.add(horizontalListener)
                        }
                        // Each fling is kept in the list so that the next press can cancel it.
                        flingAnimations.add(decaySpec)
                        decaySpec2.value = DelayedValue.getY((offsetState.value as DelayedValue).packed).coerceIn(
                            IntSizeValue.height(node.size) / AnalyticsLogger.readFloat(scaleState) - Padding.heightOf((boundsState.value as Padding).packed), 0.0f
                        )
                        decaySpec2.hasStartValue = true
                        decaySpec2.maxValue = 0.0f
                        decaySpec2.minValue = IntSizeValue.height(node.size) / AnalyticsLogger.readFloat(scaleState) - Padding.heightOf((boundsState.value as Padding).packed)
                        decaySpec2.velocity = PackedVelocity.getY(velocity)
                        val verticalListener = OffsetAxisListener(offsetState, 1)
                        if (decaySpec2.running) {
                            throw UnsupportedOperationException("Error: Update listeners must be added beforethe animation.")
                        }
                        val verticalListeners = decaySpec2.updateListeners
                        if (!verticalListeners.contains(verticalListener)) {
                            verticalListeners.add(verticalListener)
                        }
                        flingAnimations.add(decaySpec2)
                        // Both axes start only after both are fully configured.
                        val iterator = flingAnimations.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().start()
                        }
                    }
                } else if (lastTapTime.time == 0L || System.currentTimeMillis() - lastTapTime.time >= 500L) {
                    lastTapTime.time = System.currentTimeMillis()
                } else {
                    // Double tap: toggle between the default and the zoomed-in scale
                    val floating = if (AnalyticsLogger.readFloat(scaleState) > 2.0f) 1.0f else 3.0f
                    // This converts the tap to content coordinates. For example, position (300,
                    // 200) at scale 2 with offset (-100, -50) gives (50, 50).
                    val focus = DelayedValue.add(DelayedValue.divide(position, AnalyticsLogger.readFloat(scaleState)), AnalyticsLogger.readOffset(offsetState))
                    focusOffset.value = DelayedValue(focus)
                    // The scale and offset are captured before the animator starts, so updates
                    // have fixed starting values.
                    startScale.value = AnalyticsLogger.readFloat(scaleState)
                    startOffset.value = DelayedValue(DelayedValue.snapshot((offsetState.value as DelayedValue).packed))
                    val valueAnimator = ValueAnimator.ofFloat(AnalyticsLogger.readFloat(scaleState), floating)
                    valueAnimator.duration = 200L
                    valueAnimator.addUpdateListener { animation ->
                        onScaleUpdate(animation.animatedValue as Float)
                    }
                    // Clearing the tap time on cancel or end means a third tap starts a new pair
                    // instead of zooming again.
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator) {
                            lastTapTime.time = 0L
                        }
                    })
                    valueAnimator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            lastTapTime.time = 0L
                        }
                    })
                    valueAnimator.start()
                    // The animator is stored so that a press can cancel it.
                    zoomAnimator.value = valueAnimator
                }
            }
            event = viewModel.nextFrame(AnimationPhase.Initial)
        }
    }
}
