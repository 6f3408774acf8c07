/*
 * Turns one drag across an OptionsView into a single key choice. While the finger moves, the child
 * under it gets an animated primary-color fill. On release, the chosen key's latexValue goes to
 * the view's callback and every child is cleared. The move and release branches share
 * selectedIndex and highlightAnimator through the OptionsView.
 */
package com.elvino.math

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get

@SuppressLint("ClickableViewAccessibility")
class VariantTouchListener(
    private val selector: OptionsView,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val options = selector

        return when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Once the view is detached, the move is consumed without updating any child.
                if (!options.isAttachedToWindow) return true

                val fingerX = event.rawX
                // Clamping to the outer edges of childBounds, which must not be empty, makes a
                // drag past either end select the first or last child.
                val safeX = fingerX.coerceIn(
                    options.childBounds.first().first.toFloat(),
                    options.childBounds.last().second.toFloat(),
                )

                // Bounds are inclusive and searched from the start. With [(0,100),(100,200)], an x
                // of 100 picks index 0 and a clamped 250 picks 1. An x in a gap gives -1, so no
                // child is selected.
                val newIndex = options.childBounds.indexOfFirst {
                    safeX in it.first.toFloat()..it.second.toFloat()
                }

                if (newIndex != options.selectedIndex) {
                    options.selectedIndex = newIndex
                    // Cancelling first stops the previous key's animation from repainting it after
                    // the loop sets it transparent.
                    options.highlightAnimator?.cancel()

                    val container = options.keysContainer
                    for (i in 0 until container.childCount) {
                        val child = container.getChildAt(i)
                        child.isSelected = i == options.selectedIndex
                        val bg = child.background as GradientDrawable

                        if (i == options.selectedIndex) {
                            val colorAnimator = ValueAnimator.ofArgb(
                                Color.TRANSPARENT, ContextCompat.getColor(options.context, R.color.primary) // selected color
                            ).apply {
                                addUpdateListener { anim -> bg.setColor(anim.animatedValue as Int) }
                                start()
                            }
                            options.highlightAnimator = colorAnimator
                        } else {
                            bg.setColor(Color.TRANSPARENT)
                        }
                    }

                    container.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                }
                true
            }

            MotionEvent.ACTION_UP -> {
                val container = options.keysContainer

                /* 1. find the selected key, or the last key if none is selected */
                val keys = container.children.filterIsInstance<BaseMathKeyView<*>>()
                // Releasing with no key selected, for example without any move or over a gap,
                // commits the last key; a null latexValue skips the callback.
                val selectedKey = keys.firstOrNull { it.isSelected } ?: keys.lastOrNull()

                /* 2. invoke callback */
                selectedKey?.latexValue?.let(options.callback)

                /* 3. clean up */
                options.highlightAnimator?.cancel()
                repeat(container.childCount) { i ->
                    container[i].run {
                        isSelected = false
                        (background as GradientDrawable).setColor(Color.TRANSPARENT)
                    }
                }
                // Resetting to -1 makes the next move that lands on any key count as a change.
                options.selectedIndex = -1

                container.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                true
            }

            else -> true
        }
    }
}
