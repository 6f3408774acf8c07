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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A keyboard key whose variants are named by text (SymbolKeyView). */
typealias KeyboardKeyView = BaseMathKeyView<String>

/**
 * Where a key sits in its row (the key layouts' position attribute, 0 to 4); the variants popup
 * places its arrow by it, so that the popup stays towards the free side.
 */
enum class KeyPosition {
    LeftEdge,
    Left,
    Middle,
    Right,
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
 * LaTeX to the page's key listener. [held] is true from the press to its release, so one touch
 * types once. While a key with variants is held, [holder] keeps the [KeyLongPressHandler] job that
 * a release or a cancel stops; once that handler has opened the variants popup, [holder] keeps its
 * [OptionsView], which gets the rest of the touch (a release there types the picked variant).
 */
class KeyboardTouchListener(
    private val key: BaseMathKeyView<*>,
    private val held: BooleanHolder,
    private val layout: KeyboardConstraintLayout,
    private val holder: kotlin.jvm.internal.Ref.ObjectRef<Any>,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val options = holder.element as? OptionsView
        if (options != null && event.actionMasked != MotionEvent.ACTION_DOWN) {
            options.dispatchTouchEvent(event)
            return true
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                held.value = true
                view.isPressed = true
                holder.element = layout.scope?.takeIf { key.hasVariants }
                    ?.launch { KeyLongPressHandler(key, held, holder, layout).run() }
            }
            MotionEvent.ACTION_UP -> {
                (holder.element as? Job)?.cancel()
                view.isPressed = false
                val inside = event.x >= 0 && event.y >= 0 && event.x <= view.width && event.y <= view.height
                if (held.value && inside) {
                    key.latexValue?.takeIf { it.isNotEmpty() }?.let { latex -> layout.keyListener?.invoke(latex) }
                    view.performClick()
                }
                held.value = false
            }
            MotionEvent.ACTION_CANCEL -> {
                (holder.element as? Job)?.cancel()
                view.isPressed = false
                held.value = false
            }
        }
        return true
    }
}
