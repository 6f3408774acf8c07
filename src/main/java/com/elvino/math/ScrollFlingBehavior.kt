/*
 * Settles a scroll fling by running a snap animation in a fixed context and reporting any velocity
 * left over. settle calls flingRemaining with a no-op callback, and flingRemaining calls
 * animateTo. runApproach picks one of two motion specs by comparing how far the decay would travel
 * with the requested offset. Equality and hashing use all four constructor properties.
 */
package com.elvino.math

import kotlin.math.abs

class ScrollFlingBehavior(
    val decaySpec: LayoutInfoSource,
    val flingDecay: MotionSpec,
    val scrollState: DecayMotionSpec,
    val upperBound: MotionSpec
) : ScrollBehavior {

    /**
     * This is the context in which animateTo runs the snap animation.
     */
    val mutatorScope: DurationScale = androidx.compose.foundation.gestures.a.d

    override suspend fun ScrollingScope.settle(initialVelocity: Float): Float =
        flingRemaining(this, initialVelocity, DefaultCallbacks.noOpRemaining)

    // Without offset or velocity there is nothing to animate, so the initial state is returned as is.
    suspend fun runApproach(
        scope: ApproachScope,
        offset: Float,
        velocity: Float,
        listener: OffsetListener
    ): AnimationProgress {
        if (abs(offset) == 0.0f || abs(velocity) == 0.0f) {
            return AnimationStates.create(offset, velocity)
        }
        // The decay spec is used when its natural target reaches the offset, the other spec otherwise.
        val approachAnimation = if (abs(AnimationStates.targetOffset(velocity, scrollState)) >= abs(offset)) {
            ApproachAnimation(scrollState, 0)
        } else {
            ApproachAnimation(flingDecay, 1)
        }
        return approachAnimation.approach(scope, offset, velocity, listener).state
    }

    suspend fun animateTo(
        scrollScope: ScrollingScope,
        initialVelocity: Float,
        onRemaining: (Float) -> Unit
    ): AnimationOutcome {
        return CoroutineHelpers.runWithContext(
            mutatorScope,
            FlingSnapAnimation(initialVelocity, scrollScope, this, null, onRemaining)
        ).also {
            // Zero is reported as remaining only after the animation returns normally. If the
            // animation throws, this callback is skipped.
            onRemaining.invoke(0.0f)
        }
    }

    // Velocity left over when the animation did not consume the whole offset.
    suspend fun flingRemaining(
        scrollScope: ScrollingScope,
        initialVelocity: Float,
        onRemaining: (Float) -> Unit
    ): Float =
        animateTo(scrollScope, initialVelocity, onRemaining).let {
            // For example, an outcome with 15 offset left and a velocity of 800 yields 800. An
            // outcome that consumed the whole offset yields 0.
            if (it.remainingOffset != 0.0f) it.state.velocity else 0.0f
        }

    /**
     * Equal only when the other object is a ScrollFlingBehavior whose four properties all match
     * this one's.
     */
    override fun equals(other: Any?): Boolean {
        var isEqual = true
        if (other is ScrollFlingBehavior) {
            if (other.decaySpec != this.decaySpec || other.upperBound != this.upperBound) {
                isEqual = false
            } else {
                if (other.flingDecay != this.flingDecay || other.scrollState != this.scrollState) {
                    isEqual = false
                } else {
                    return true
                }
            }
        } else {
            isEqual = false
        }
        return isEqual
    }

    /**
     * Uses the same four properties as equals, so equal behaviors produce equal hash codes.
     */
    override fun hashCode(): Int {
        return ((upperBound.hashCode() * 31 + scrollState.hashCode()) * 31 +
                flingDecay.hashCode()) * 31 + decaySpec.hashCode()
    }
}
