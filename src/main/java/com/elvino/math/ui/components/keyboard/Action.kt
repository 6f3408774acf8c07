package com.elvino.math.ui.components.keyboard

/** What the keyboard's action keys ask of the edited formula. */
sealed class Action {
    /** Remove what stands before the caret. */
    object Delete : Action()

    /** Move the caret by [offset] places (negative: left). */
    data class RelativeMove(val offset: Int) : Action()
}
