package com.elvino.math

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * A screen working with a view model of type [VM] (the subclass obtains it); after the views,
 * [applyWindowInsets] and then [bindListeners] run.
 */
abstract class BaseViewModelFragment<VM : BaseViewModel> : BaseFragment4() {

    override fun setUpViews() {
        applyWindowInsets()
    }

    override fun setupListeners() {
        bindListeners()
    }

    open fun applyWindowInsets() {}

    open fun bindListeners() {}

    /** Navigates this screen's navigation controller with [directions]. */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
