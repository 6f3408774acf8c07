/*
 * Shows the paywall layout and attaches a click handler to its close image.
 */
package com.elvino.math.ui.paywall

import com.elvino.math.BaseFragment4
import com.elvino.math.FragmentPaywallBinding
import com.elvino.math.R
import com.elvino.math.ViewBindings

class PaywallFragment : BaseFragment4() {

    override val layoutId = R.layout.fragment_paywall

    override fun onViewReady() {}

    override fun setupListeners() {
        // requireView() throws if called before the view exists, so this setup must follow view
        // creation.
        val binding: FragmentPaywallBinding = ViewBindings.bind(requireView(), R.layout.fragment_paywall)
        binding.paywallCloseIV.setOnClickListener {}
    }

}
