package com.elvino.math

import androidx.viewbinding.ViewBinding

/** A [BaseDialog] that works with a view model of type [VM] (the subclass obtains it). */
abstract class BaseDialogFragment<VM : BaseViewModel, B : ViewBinding> : BaseDialog<B>()
