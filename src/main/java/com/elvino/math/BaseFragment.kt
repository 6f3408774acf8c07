package com.elvino.math

import androidx.navigation.NavDirections

import androidx.navigation.fragment.findNavController

/**
 * Fragment base with the setup steps most screens fill in: [loadArgs] and [readArguments] read the
 * arguments, then [setupViews] and [applyInsets] run, before [setupListeners].
 */
abstract class BaseFragment : BaseFragment4() {

    /** Declared by screens that ask for the overlay; nothing in the base reads it. */
    open val isOverlayEnabled: Boolean = false

    override fun setUpViews() {
        loadArgs()
        readArguments()
        setupViews()
        applyInsets()
        onSetupHintViews()
    }

    open fun loadArgs() {}

    open fun readArguments() {}

    open fun setupViews() {}

    open fun applyInsets() {}

    /** Pops this screen off the navigation back stack; false when there was nothing to pop. */
    fun popBackStack(): Boolean = findNavController().popBackStack()

    fun navigateBack(): Boolean = findNavController().navigateUp()

    /** Navigates this screen's navigation controller with [directions]. */
    fun navigate(directions: NavDirections) = findNavController().navigate(directions)

    /** Insets of the hint views (the paywalls' skip, restore and secure hint), after [applyInsets]. */
    open fun onSetupHintViews() {}
}
