/*
 * Forwards each value from the shimmerState flow to effect while collection runs.
 */
package com.elvino.math

class FlowCollectJob(private val viewModel: ShimmerModifier, private val effect: ShimmerArea) {
    suspend operator fun invoke() {
        viewModel.shimmerState.collect {
            effect.invoke(it)
        }
    }
}
