/*
 * Animates the state to Closed using its current animation spec.
 */
package com.elvino.math

suspend fun KnowledgeSlideHandler.closeChannelCoroutine() {
    animateToState(state.animationSpec.current(), state, ChannelState.Closed)
}
