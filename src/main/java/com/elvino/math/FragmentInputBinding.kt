package com.elvino.math

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.elvino.math.ui.components.keyboard.MainKeyboardView

/** The views of fragment_input: the formula field's container, the back action and the math keyboard. */
abstract class FragmentInputBinding(root: View) : ViewDataBinding(null, root, 0) {
    val inputContainer: FrameLayout = root.findViewById(R.id.input_container)
    val actionButton: View = root.findViewById(R.id.action_button)
    val inputField: MainKeyboardView = root.findViewById(R.id.input_field)

    /** True when the screen types a formula for a question (pick mode) rather than a problem to solve. */
    var isOneQuestion: Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentInputBinding = FragmentInputBindingImpl(view)
    }
}

/** The binding of fragment_input, with the dirty flags InputFragment sets by hand. */
class FragmentInputBindingImpl(root: View) : FragmentInputBinding(root) {
    var dirtyFlags: Long = -1L

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 1L }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (variableId != 21) return false
        isOneQuestion = value as Boolean
        return true
    }

    /** Bit 1 (isOneQuestion): the send key's description says what sending does. */
    override fun executeBindings() {
        val flags = synchronized(this) { dirtyFlags.also { dirtyFlags = 0L } }
        if (flags and 1L != 0L) {
            inputField.contentDescription = root.context.getString(
                if (isOneQuestion) R.string.input_send_picture else R.string.input_send_problem
            )
        }
    }

    public override fun requestRebind() {
        super.requestRebind()
    }
}
