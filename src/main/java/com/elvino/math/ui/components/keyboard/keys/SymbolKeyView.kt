/*
 * Keyboard key view that inflates a layout holding a text view and a caret image, then reads its
 * styled attributes once in init to set its LaTeX value, key position, text color, text size and
 * variant pairs. Variants come from two string-array resources zipped into pairs, and
 * hasCandidates, which depends on them, decides whether the caret shows. Attribute errors are
 * logged rather than thrown, and whatever was read before the failure is still applied to the text
 * view. setText and setTextColor change the text afterwards.
 */
package com.elvino.math.ui.components.keyboard.keys

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.elvino.math.KeyPosition
import com.elvino.math.KeyboardKeyView
import com.elvino.math.ErrorLogger
import com.elvino.math.R

class SymbolKeyView(
    context: Context,
    attrs: AttributeSet? = null
) : KeyboardKeyView(context, attrs, 0, 0) {

    private val textView: AppCompatTextView
    private var textColor: ColorStateList? = null
    private var textSize: Int? = null
    override val caret: AppCompatImageView
    override var keyPosition: KeyPosition = KeyPosition.LeftEdge

    override var variants: List<Pair<String, String>>? = null

    final override val hasCandidates: Boolean
        get() = !variants.isNullOrEmpty()

    override val itemView: View
        get() = this

    override val viewId: Int
        get() = id

    override var latexValue: String? = null

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.symbol_key, this)
        // If the layout lacks either child view, construction throws a NullPointerException naming
        // the missing resource id.
        val caret = rootView.findViewById<AppCompatImageView?>(R.id.key_caret) ?: throw NullPointerException(
            "Missing required view with ID: ${
                resources.getResourceName(
                    R.id.key_caret
                )
            }"
        )
        val textView = rootView.findViewById<AppCompatTextView?>(R.id.key_text)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    resources.getResourceName(
                        R.id.key_text
                    )
                }"
            )
        this.textView = textView
        this.caret = caret
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SymbolKeyView, 0, 0
        )
        try {
            latexValue = a.takeIf {
                it.hasValue(5)
            }?.getString(5)

            keyPosition = a.takeIf {
                it.hasValue(4)
            }?.getInt(4, 0)?.let {
                // The getInt default never applies because hasValue is checked first; an absent
                // attribute falls back to LeftEdge.
                KeyPosition.fromIndex(it)
            } ?: KeyPosition.LeftEdge

            // Read but not used
            a.takeIf {
                it.hasValue(6)
            }?.getString(6)

            val lowerCaseResId = a.takeIf {
                it.hasValue(2)
            }?.getResourceId(2, -1)?.takeIf { it > 0 }
            val lowerCaseValues = lowerCaseResId?.let {
                it.run(a.resources::getStringArray).asList().toMutableList()
            }
            val uppercaseResId = a.takeIf {
                it.hasValue(3)
            }?.getResourceId(3, -1)?.takeIf { it > 0 }
            val uppercaseValues = uppercaseResId?.let {
                it.run(a.resources::getStringArray).asList().toMutableList()
            }
            // zip stops at the shorter list, so 3 lowercase and 2 uppercase entries give 2 pairs;
            // a missing array yields an empty list, never null, and hasCandidates is false.
            variants = (lowerCaseValues ?: listOf()) zip (uppercaseValues ?: listOf())

            textColor = a.takeIf {
                it.hasValue(1)
            }?.getColorStateList(1)

            textSize = a.takeIf {
                it.hasValue(0)
            }?.getDimensionPixelSize(0, -1)?.takeIf { it > 0 }
        }
        catch (e: Exception) {
            ErrorLogger.log(e)
        }
        finally {
            // recycle runs in finally so the TypedArray is returned even when reading throws.
            a.recycle()
        }
        latexValue?.let(textView::setText)
        textColor?.let(textView::setTextColor)
        textSize?.toFloat()?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
        // Caret visibility is set only here, so later changes to variants do not show or hide it.
        caret.visibility = if (hasCandidates) VISIBLE else GONE
    }


    fun setText(symbol: String?) {
        // A null symbol leaves the previous text in place.
        symbol?.let(textView::setText)
    }

    fun setTextColor(color: ColorStateList?) {
        // The stored color is replaced even by null, while the text view keeps its last color in
        // that case.
        textColor = color
        color?.let(textView::setTextColor)
    }
}
