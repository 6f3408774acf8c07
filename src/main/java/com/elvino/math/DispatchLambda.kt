/*
 * Runs one of two actions chosen by id: nonzero calls the element's onModifierLocalsUpdated, which
 * requires a ModifierLocalConsumer, and zero refreshes target.
 */
package com.elvino.math

import androidx.compose.ui.modifier.ModifierLocalConsumer

internal class DispatchLambda(
    private val id: Int,
    private val target: LayoutTarget
) : LambdaBase(0), ZeroArgFunction {
    override fun invoke() {
        if (id != 0) {
            (target.element as ModifierLocalConsumer).onModifierLocalsUpdated(target)
        } else {
            target.refresh()
        }
    }
}
