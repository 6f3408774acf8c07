package com.elvino.math

import androidx.databinding.ViewDataBinding

/**
 * Binding fragment that is also typed by the view model it works with.
 */
abstract class ViewModelBindingFragment<VM : BaseViewModel, FragmentBinding : ViewDataBinding> : BindingFragment<FragmentBinding>()
