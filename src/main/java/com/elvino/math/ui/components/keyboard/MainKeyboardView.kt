/*
 * Builds the input view: it inflates the action row layout, binds its fixed keys and hosts a
 * horizontal snapping pager whose adapter and KeyboardPages both receive this view. Presses from
 * the three sub-keyboard fields and from the delete and arrow keys all go to one keyListener, and
 * the send key goes to sendListener. Both listeners are read when a key fires, so they can be set
 * after construction. The switch key moves the pager forward one page and wraps to the start,
 * using the page the snap helper currently rests on.
 */
package com.elvino.math.ui.components.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.elvino.math.HapticPressListener
import com.elvino.math.KeyboardConstraintLayout
import com.elvino.math.KeyboardPagerAdapter
import com.elvino.math.KeyboardPages
import com.elvino.math.R
import androidx.recyclerview.widget.PagerSnapHelper
import com.elvino.math.ui.components.SlideNestedScrollView
import com.elvino.math.ui.components.SlideRecyclerView
import com.elvino.math.ui.components.keyboard.keys.ImageKeyView

class MainKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Gets key values forwarded from the sub-keyboards or Action objects from the delete and arrow
     * keys, hence the Any type; while it is null, presses are dropped.
     */
    private var keyListener: ((Any) -> Unit)? = null
    private var sendListener: (() -> Unit)? = null
    val pager: SlideRecyclerView
    val switchTypeKey: ImageKeyView
    /**
     * Field initializers run in declaration order before init, so these keyboards exist when init
     * wires their keyListener and when the adapter is given this view.
     */
    val numericKeyboard: NumericKeyboardView = NumericKeyboardView(context)
    val funcKeyboard: FuncKeyboardView = FuncKeyboardView(context)
    val abcKeyboard: AbcKeyboardView = AbcKeyboardView(context)
    val keyboardPages = KeyboardPages(this)
    val pagerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * Keeps the pager resting on one page; currentKeyboardIndex asks it which child is snapped to
     * work out the visible page.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    val pageIcons = arrayListOf(
        R.drawable.ic_kb_func_black,
        R.drawable.ic_kb_alphabet_black,
        R.drawable.ic_kb_numeric_black
    )


    fun setOnKeyListener(onKeyEvent: (Any) -> Unit) {
        keyListener = onKeyEvent
    }

    fun setOnSendListener(onSend: () -> Unit) {
        sendListener = onSend
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.actions_keyboard_layout, this)

        // Find views
        pager = ViewBindings.findChildViewById<SlideRecyclerView>(this, R.id.kb_pager)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.kb_pager))
        // Each lookup throws NullPointerException naming the missing id, so a layout lacking one
        // of these views fails during construction rather than on first use.
        val deleteKey = ViewBindings.findChildViewById<ImageKeyView>(this, R.id.key_delete)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_delete))
        val goLeftKey = ViewBindings.findChildViewById<ImageKeyView>(this, R.id.key_go_left)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_go_left))
        val goRightKey = ViewBindings.findChildViewById<ImageKeyView>(this, R.id.key_go_right)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_go_right))
        switchTypeKey = ViewBindings.findChildViewById<ImageKeyView>(this, R.id.key_keyboard_switch_type)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_keyboard_switch_type))
        val sendKey = ViewBindings.findChildViewById<ImageKeyView>(this, R.id.key_send)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.key_send))
        // The result is not kept; this lookup only makes construction fail when menu_flow is
        // absent.
        ViewBindings.findChildViewById<Flow>(this, R.id.menu_flow)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.menu_flow))
        val pagerParent = ViewBindings.findChildViewById<SlideNestedScrollView>(this, R.id.pagerParent)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.pagerParent))

        snapHelper.attachToRecyclerView(pager)
        pager.layoutManager = pagerLayoutManager
        pager.adapter = KeyboardPagerAdapter(this)
        // swipeEnabled is cleared on both the pager and its scrolling parent; in the code shown,
        // pages change through smoothScrollToPosition from the switch key.
        pager.swipeEnabled = false
        pagerParent.swipeEnabled = false

        // Cycles to the next keyboard page
        val switchKeyListener: () -> Unit = {
            pager.smoothScrollToPosition((currentKeyboardIndex + 1) % keyboardPages.pages.size)
        }
        // The target wraps with modulo pages.size: with three pages and page 2 snapped, (2 + 1) %
        // 3 = 0 scrolls back to the first page.
        switchTypeKey.setOnTouchListener(
            HapticPressListener(switchTypeKey, switchKeyListener)
        )
        // Each wrapper reads keyListener at press time rather than capturing its current value, so
        // a later setOnKeyListener still takes effect.
        numericKeyboard.keyListener = { keyListener?.invoke(it) }
        funcKeyboard.keyListener = { keyListener?.invoke(it) }
        abcKeyboard.keyListener = { keyListener?.invoke(it) }

        // setup actions
        val sendKeyListener: () -> Unit = { sendListener?.invoke() }
        sendKey.setOnTouchListener(HapticPressListener(sendKey, sendKeyListener))
        // Delete and the arrows send Action values through the same keyListener as ordinary keys,
        // with RelativeMove(-1) for the left key and RelativeMove(1) for the right key.
        val deleteListener: () -> Unit = { keyListener?.invoke(Action.Delete) }
        deleteKey.setOnTouchListener(HapticPressListener(deleteKey, deleteListener))
        val goLeftListener: () -> Unit = { keyListener?.invoke(Action.RelativeMove(-1)) }
        goLeftKey.setOnTouchListener(
            HapticPressListener(
                goLeftKey,
                goLeftListener
            )
        )
        val goRightListener: () -> Unit = { keyListener?.invoke(Action.RelativeMove(1)) }
        goRightKey.setOnTouchListener(
            HapticPressListener(
                goRightKey,
                goRightListener
            )
        )
    }

    /**
     * The !! requires that the pager has laid out a child for the snap helper to find; reading
     * this earlier throws NullPointerException.
     */
    private val currentKeyboardIndex: Int
        get() {
            val snapView = snapHelper.findSnapView(pagerLayoutManager)!!
            return pagerLayoutManager.getPosition(snapView)
        }

    private val currentKeyboard: KeyboardConstraintLayout
        get() = keyboardPages.pages[currentKeyboardIndex]

    companion object {
        const val INITIAL_PAGE_INDEX = 0
    }
}
