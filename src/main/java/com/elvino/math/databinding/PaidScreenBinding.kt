package com.elvino.math.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * Base of the paid screens' bindings, written by hand over their layouts (the data binding compiler
 * is not part of this build): views are looked up by id once; the layouts hold no binding
 * expressions, so there is nothing to rebind.
 */
abstract class PaidScreenBinding(root: View) : ViewDataBinding(null, root, 0) {
    override fun invalidateAll() = Unit

    override fun hasPendingBindings(): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() = Unit

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false
}
