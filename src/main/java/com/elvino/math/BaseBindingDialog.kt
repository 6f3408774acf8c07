package com.elvino.math

import androidx.viewbinding.ViewBinding

/** A [BaseDialog] whose subclasses set their views up in [setupViews]. */
abstract class BaseBindingDialog<B : ViewBinding> : BaseDialog<B>() {

    override fun initViews() {
        setupViews()
    }

    open fun setupViews() {}
}
