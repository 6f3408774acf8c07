package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * Dialog inflated from [layoutId] and bound to the binding class [B] it is declared with
 * (`class X : BaseDialog<XBinding>()`); [binding] lives as long as the dialog's view, and
 * [initViews] runs once the view is created.
 */
abstract class BaseDialog<B : ViewBinding> : DialogFragment(), LayoutIdOwner {

    abstract override val layoutId: Int

    private var _binding: B? = null

    val binding: B
        get() = checkNotNull(_binding) { "${javaClass.simpleName}: binding read outside its view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        _binding = bindView(bindingClassOf(this), view) as B
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initViews() {}
}
