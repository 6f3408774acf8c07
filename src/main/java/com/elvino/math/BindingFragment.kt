/*
 * Base fragment that shows a data binding's root as its view and ties the binding to the
 * fragment's view lifecycle.
 */
package com.elvino.math

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BindingFragment<VB : ViewDataBinding> : BaseFragment4() {
    @Suppress("UNCHECKED_CAST")
    private val bindingDelegate = dataBinding { bindView(bindingClassOf(this), bindingRootView()) as VB }
    val binding by bindingDelegate

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Setting the lifecycle owner lets observable data in the binding update the views while
        // the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
