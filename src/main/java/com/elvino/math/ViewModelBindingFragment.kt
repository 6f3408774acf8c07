package com.elvino.math

import androidx.databinding.ViewDataBinding

/**
 * Binding fragment that is also typed by the view model it works with. It is a bottom sheet (the
 * crop dialog names its theme): [setupViews] runs once the view and [binding] exist.
 */
abstract class ViewModelBindingFragment<VM : BaseViewModel, FragmentBinding : ViewDataBinding> : BaseBindingSheet<FragmentBinding>() {
    abstract val viewModel: VM

    override val layout: Int get() = layoutId

    override fun initViews2() = setupViews()

    open fun setupViews() {}
}
