/*
 * Inflates numeric_keyboard_layout into this view and registers each BaseMathKeyView it contains
 * through the inherited setUpKeyboardKey.
 */
package com.elvino.math.ui.components.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elvino.math.BaseMathKeyView
import com.elvino.math.KeyboardConstraintLayout
import com.elvino.math.R
import androidx.core.view.descendants

class NumericKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : KeyboardConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.numeric_keyboard_layout, this, true)
        // Keys are collected from the whole subtree after inflation, so keys nested in groups are
        // included.
        descendants
            .filter { it is BaseMathKeyView<*> }
            .forEach { setUpKeyboardKey(it as BaseMathKeyView<*>) }
    }
}
