/*
 * Runs the animatable function on the target, with the spec's packed value wrapped in a
 * DelayedValue.
 */
package com.elvino.math

class AnimateToTargetAction(
    private val animatable: FlowBuilderFn,
    private val target: AnimationTarget,
    private val spec: AnimationItem
) {
    suspend fun run() {
        val anchor = DelayedValue(spec.packedValue)
        animatable.invoke(target, anchor)
    }
}
