/*
 * Implements a finite decay animation over vectors in which each dimension flings from the start
 * value with its own start velocity. Properties initialize in declaration order, so the target
 * value, duration and end velocity are each computed once from the properties above them. Before
 * the end, queries evaluate the fling per dimension; from the end on, they return the stored
 * target value and end velocity.
 */
package com.elvino.math

import kotlin.math.exp
import kotlin.math.sign

class VectorizedAnimation(
    spec: VectorizedSpec,
    converter: TwoWayConverter,
    initialValue: Any?,
    initialVelocity: StateValue2
) : TimedAnimation {

    /**
     * The value vector in this state is allocated on first use and refilled by each unfinished
     * value query.
     */
    private val vectorState = VectorState(spec.decay)

    override fun getTypeConverter() = this.converter

    private val converter = converter

    private val initialValue = initialValue

    private val initialVector = converter.convertToVector.invoke(initialValue) as StateValue2

    /**
     * This holds a copy of the start velocity, and the per-dimension velocity and value queries
     * read it.
     */
    private val targetVector = AnimationSpecs.copyOf(initialVelocity)

    private val targetValue = converter.convertFromVector(vectorState.getTargetValue(initialVector, initialVelocity))

    override fun getTargetValue() = targetValue

    override fun isInfinite(): Boolean = false

    // Longest fling duration over all dimensions, in nanoseconds
    private val durationNanos: Long = let {
        if (this.vectorState.velocityVector == null) {
            this.vectorState.velocityVector = this.initialVector.newVector()
        }

        val velocityVector = this.vectorState.velocityVector!!
        val size = velocityVector.size()

        var maxEndTimeNanos = 0L
        for (i in 0 until size) {
            val targetVelocity = initialVelocity.get(i)
            // Each dimension's time is 1000 times the exponential, truncated to milliseconds and
            // then scaled to nanoseconds. For example, an exponential of 0.2504 gives 250 ms,
            // which is 250000000 ns. The largest value over all dimensions wins.
            maxEndTimeNanos = maxOf(
                maxEndTimeNanos,
                (1000 * exp((this.vectorState.decay as SplineDecaySpec).flingCalculator.splineDeceleration(targetVelocity) / (decelerationRate - 1.0))).toLong() * 1000000
            )
        }

        maxEndTimeNanos
    }

    override fun getDurationNanos() = this.durationNanos

    private val endVelocity = AnimationSpecs.copyOf(vectorState.getVelocityFromNanos(durationNanos, initialVector, initialVelocity)).let { vector ->
        val size = vector.size()

        for (i in 0 until size) {
            // Clamping to the range -0 to 0 sets every component to zero, so a finished animation
            // reports zero velocity.
            vector.set(vector.get(i).coerceIn(-0.0f, 0.0f), i)
        }

        vector
    }

    override fun getVelocityVector(playTimeNanos: Long) : StateValue2 {
        return if (!this.isFinishedAt(playTimeNanos))
            this.vectorState.getVelocityFromNanos(playTimeNanos, this.initialVector, this.targetVector)
        else
            this.endVelocity
    }

    override fun isFinishedAt(playTimeNanos: Long) : Boolean = AnimationChecks.isFinished(this, playTimeNanos)

    override fun getValueFromNanos(playTimeNanos: Long): Any? {
        return if (!this.isFinishedAt(playTimeNanos)) {
            if (this.vectorState.valueVector == null) {
                this.vectorState.valueVector = this.initialVector.newVector()
            }

            val size = this.vectorState.valueVector!!.size()
            for (i in 0 until size) {
                val valueVector = this.vectorState.valueVector!!
                val value = this.initialVector.get(i)
                val velocity = this.targetVector.get(i)
                val decaySpec = this.vectorState.decay as SplineDecaySpec
                val playTimeMillis = playTimeNanos / 1000000L
                val flingInfo = decaySpec.flingCalculator.flingInfo(velocity)
                val duration = flingInfo.duration
                // Fraction of the fling that has elapsed; a zero-length fling counts as finished
                val fraction = if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f
                // The new position is the start value plus the fling distance in the direction of
                // the start velocity, scaled by the distance coefficient. For example, a 500 ms
                // fling queried at 250 ms uses a fraction of 0.5.
                valueVector.set(
                    sign(flingInfo.initialVelocity) * flingInfo.distance * flingPosition(fraction).distanceCoefficient + value,
                    i
                )
            }

            this.converter.convertFromVector(this.vectorState.valueVector!!)
        } else
            this.targetValue
    }
}
