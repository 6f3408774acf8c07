package com.elvino.math

import com.elvino.math.ui.draw.DrawFragment

/**
 * Asks the drawing screen for a pen/eraser switch; a request while a switch is still animating is
 * dropped. [onSwitch] performs the switch and tells whether it was done.
 */
class ModeSwitchHelper(
    private val fragment: DrawFragment,
    private val onSwitch: (DrawMode) -> Boolean,
) {
    fun request(mode: DrawMode): Boolean {
        if (fragment.inProgress.get()) return false
        return onSwitch(mode)
    }
}
