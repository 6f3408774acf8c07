package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet inflated from [layout] and bound to the binding class it is declared with (the
 * generic base that BaseNavFragment extends). Once the view exists [initViews2] runs; [binding]
 * lives as long as the view.
 */
abstract class BaseBindingSheet<FragmentBinding : ViewDataBinding> : BottomSheetDialogFragment(), LayoutIdOwner {

    abstract val layout: Int

    override val layoutId: Int get() = layout

    private var _binding: FragmentBinding? = null

    val binding: FragmentBinding
        get() = checkNotNull(_binding) { "${javaClass.simpleName}: binding read outside its view" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layout, container, false)
        @Suppress("UNCHECKED_CAST")
        val created = bindView(bindingClassOf(this), view) as FragmentBinding
        created.lifecycleOwner = viewLifecycleOwner
        _binding = created
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews2()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    abstract fun initViews2()
}
