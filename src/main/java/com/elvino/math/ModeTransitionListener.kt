package com.elvino.math

import androidx.transition.Transition
import com.elvino.math.ui.draw.DrawFragment

/**
 * Follows the pen/eraser switch animation: while it runs the screen is marked busy; when it ends
 * (or is cancelled) the canvas takes the new [mode].
 */
class ModeTransitionListener(
    private val fragment: DrawFragment,
    private val mode: DrawMode,
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        fragment.inProgress.set(true)
    }

    override fun onTransitionEnd(transition: Transition) {
        finish()
    }

    override fun onTransitionCancel(transition: Transition) {
        finish()
    }

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}

    private fun finish() {
        fragment.inProgress.set(false)
        if (fragment.view != null) fragment.binding.canvas.mode = mode
    }
}
