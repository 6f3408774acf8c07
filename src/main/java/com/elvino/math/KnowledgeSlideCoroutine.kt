/*
 * Moves the slide forward, passing false as the second argument.
 */
package com.elvino.math

import com.elvino.math.ui.knowledge.KnowledgeFragmentVM

suspend fun KnowledgeFragmentVM.slideForwardCoroutine() {
    moveSlide(SlideDirection.SlideForward, false)
}
