/*
 * After a 150 ms delay, unpresses the key. When holder.value is false, it sends latexValue to the
 * keyboard listener with haptic feedback. Otherwise it opens a popup of the key's variants and
 * stores it in touch.element. Picking a variant sends it to the listener, clears touch.element and
 * dismisses the popup.
 */
package com.elvino.math

import android.widget.PopupWindow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class KeyLongPressHandler(
    private val key: BaseMathKeyView<*>,
    private val holder: BooleanHolder,
    private val touch: Ref.ObjectRef<Any>,
    private val keyboard: KeyboardConstraintLayout
) {
    suspend fun run() {
        delay(150)
        key.isPressed = false
        if (!holder.value) {
            key.latexValue?.let {
                keyboard.keyListener?.invoke(it)
                key.performHapticFeedback(3)
            }
        } else {
            val onVariantSelected: (String) -> Unit = {
                keyboard.keyListener?.invoke(it)
                touch.element = null
            }
            // Null or empty variants leave touch.element null and show nothing.
            touch.element = key.variants?.takeIf { it.isNotEmpty() }?.let { variants ->
                val hostContext = key.context
                val position = key.keyPosition
                val popupWindow = PopupWindow(hostContext).apply {
                    setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                    width = -2
                    height = -2
                    isFocusable = true
                }
                OptionsView(
                    hostContext,
                    key,
                    position,
                    variants,
                    {
                        onVariantSelected(it)
                        popupWindow.dismiss()
                    }
                ).also { optionsView ->
                    popupWindow.contentView = optionsView
                    optionsView.measure(0, 0)
                    val location = IntArray(2)
                    key.getLocationOnScreen(location)
                    // Shows the variants popup over the key, shifted down by 9 units of the helper's scale.
                    val xOffset = location[0] - optionsView.xOffset
                    // Places the popup's bottom at the key's bottom plus dpToPx(9). For example,
                    // key top 500, popup height 200, key height 80 and a 27 px shift give 500 -
                    // 200 + 80 + 27 = 407.
                    val yOffset = location[1] - optionsView.measuredHeight + key.height + dpToPx(9, hostContext)
                    popupWindow.showAtLocation(key, 51, xOffset, yOffset)
                }
            }
        }
    }
}
