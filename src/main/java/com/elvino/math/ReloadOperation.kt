/*
 * Runs an animation on an Animatable3 and reports how it ended. The input is converted into the
 * starting velocity, and the holder is marked as running toward the loader's target. A separate
 * AnimationState is then animated, with each frame passed through AnimationFrameBlock. The
 * holder's animation is ended on both normal completion and cancellation.
 */
package com.elvino.math

import java.util.concurrent.CancellationException

class ReloadOperation(
    private val stateHolder: Animatable3,
    private val input: Any?,
    private val loader: Animation,
    private val timeoutMillis: Long,
    private val onChange: (Animatable3) -> Unit
) {

    suspend fun run(): ReloadResult {
        try {
            stateHolder.internalState.velocityVector =
                stateHolder.typeConverter.convertToVector.invoke(input) as AnimationVector
            stateHolder.targetValueState.value = loader.targetValue
            stateHolder.isRunningState.value = true
            val current = stateHolder.internalState
            // The end state starts from the holder's current value, velocity and frame time, with
            // Long.MIN_VALUE as its finish time.
            val endState = AnimationState(
                current.typeConverter,
                current.value,
                AnimationUtils.copy(current.velocityVector),
                current.lastFrameTimeNanos,
                Long.MIN_VALUE,
                current.isRunning
            )
            val stopFlag = BooleanRef()
            AnimationUtils.animate(
                endState,
                loader,
                timeoutMillis,
                AnimationFrameBlock(stateHolder, endState, onChange, stopFlag, 0)
            )
            // endReason is 1 when the frame block set stopFlag and 2 otherwise.
            val endReason = if (!stopFlag.element) 2 else 1
            Animatable3.endAnimation(stateHolder)
            return ReloadResult(endState, endReason)
        } catch (e: CancellationException) {
            // Cancellation still ends the holder's animation before it is rethrown.
            Animatable3.endAnimation(stateHolder)
            throw e
        }
    }
}
