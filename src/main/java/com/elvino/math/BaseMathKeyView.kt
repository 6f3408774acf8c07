package com.elvino.math

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/**
 * Base for keyboard key views; subclasses supply the caret, item view, position, LaTeX value and
 * variant list (variants named by [V]: an image resource or a text).
 */
abstract class BaseMathKeyView<V>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    // The inflater is taken once from the constructor context and shared with subclasses.
    val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        val foreground: Drawable? = ContextColorResolver.getDrawable(getContext(), R.drawable.key_keyboard_ripple)
        // View.setForeground is only honoured on FrameLayout below API 23
        if (Build.VERSION.SDK_INT >= 23) {
            setForeground(foreground)
        }
    }

    abstract val viewId: Int

    abstract val caret: AppCompatImageView

    abstract val itemView: View

    abstract var keyPosition: KeyPosition

    abstract var latexValue: String?

    abstract val hasCandidates: Boolean

    abstract var variants: List<Pair<V, String>>?

    /** A null variant list and an empty one both count as no variants. */
    val hasVariants: Boolean
        get() = !variants.isNullOrEmpty()
}
