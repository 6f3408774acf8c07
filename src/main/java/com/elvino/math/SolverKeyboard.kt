package com.elvino.math

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.elvino.katexview.MathView
import com.elvino.math.ui.components.keyboard.Action
import com.elvino.math.ui.components.keyboard.MainKeyboardView
import com.elvino.math.ui.components.keyboard.keys.ImageKeyView

/** A keyboard key whose variants are named by text (SymbolKeyView). */
typealias KeyboardKeyView = BaseMathKeyView<String>

/** Where a key sits in its row; its variants pop up towards the free side. */
enum class KeyPosition {
    LeftEdge,
    Middle,
    RightEdge;

    companion object {
        /** The position an attribute value names; an unknown value is the left edge. */
        @JvmStatic
        fun fromIndex(index: Int): KeyPosition = entries.getOrElse(index) { LeftEdge }
    }
}

/** Tints the image with [tint]. */
fun AppCompatImageView.applyTint(tint: ColorStateList) {
    imageTintList = tint
}

/** The views of an image key (image_key): its caret and its image. */
class ImageKeyBinding(val root: ImageKeyView, val caret: AppCompatImageView, val imageView: AppCompatImageView)

/** The keyboard's pages in pager order: functions, letters, numbers. */
class KeyboardPages(keyboard: MainKeyboardView) {
    val pages: List<KeyboardConstraintLayout> =
        listOf(keyboard.funcKeyboard, keyboard.abcKeyboard, keyboard.numericKeyboard)
}

/** Shows each keyboard page as one full-width item of the keyboard's pager. */
class KeyboardPagerAdapter(private val keyboard: MainKeyboardView) : RecyclerView.Adapter<KeyboardPagerAdapter.PageHolder>() {

    class PageHolder(val frame: ViewGroup) : RecyclerView.ViewHolder(frame)

    override fun getItemCount(): Int = keyboard.keyboardPages.pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val frame = android.widget.FrameLayout(parent.context)
        frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return PageHolder(frame)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = keyboard.keyboardPages.pages[position]
        (page.parent as? ViewGroup)?.removeView(page)
        holder.frame.removeAllViews()
        holder.frame.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}

/**
 * A key press of the math keyboard acting on the editable [view]: LaTeX text is inserted at the
 * caret, [Action.Delete] removes what is before it, [Action.RelativeMove] moves it.
 */
class MathViewKeyListener(private val view: MathView) : (Any) -> Unit {
    override fun invoke(key: Any) {
        when (key) {
            is String -> view.insertLatex(key)
            is Action.Delete -> view.deleteBackward()
            is Action.RelativeMove -> view.moveCaret(key.offset)
        }
    }
}

/**
 * A key of a keyboard page: it shows pressed while touched, and a release inside the key sends its
 * LaTeX to the page's key listener. [released] guards against a second release of one touch.
 */
class KeyboardTouchListener(
    private val key: BaseMathKeyView<*>,
    private val released: BooleanHolder,
    private val layout: KeyboardConstraintLayout,
    @Suppress("unused") private val holder: kotlin.jvm.internal.Ref.ObjectRef<Any>,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                released.value = false
                view.isPressed = true
            }
            MotionEvent.ACTION_UP -> {
                view.isPressed = false
                val inside = event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height
                if (!released.value && inside) {
                    released.value = true
                    key.latexValue?.takeIf { it.isNotEmpty() }?.let { latex -> layout.keyListener?.invoke(latex) }
                    view.performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> view.isPressed = false
        }
        return true
    }
}
