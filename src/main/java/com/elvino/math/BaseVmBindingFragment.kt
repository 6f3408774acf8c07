/*
 * Abstract fragment base that pairs a BaseViewModel type with data binding.
 */
package com.elvino.math

import androidx.databinding.ViewDataBinding

abstract class BaseVmBindingFragment<
        VM : BaseViewModel, FragmentBinding : ViewDataBinding
        > : BaseNavFragment<FragmentBinding>()
