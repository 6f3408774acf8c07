package com.elvino.math

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Binds the fragment to a BaseViewModel subtype.
 */
abstract class BaseVmFragment2<VM : BaseViewModel> : BaseFragment4() {

    /** The layout the screen names through [getLayoutRes]. */
    override val layoutId: Int get() = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    /** Reads the screen's arguments when it is created, before its view. */
    open fun readArguments() {}

    open fun setupWindowInsets() {}

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        readArguments()
    }

    override fun setUpViews() {
        setupWindowInsets()
    }

    /** Navigates this screen's navigation controller with [directions]. */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)
}
