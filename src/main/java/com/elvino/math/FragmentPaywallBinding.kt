/*
 * Wraps an inflated paywall view and resolves its close button once, when the binding is
 * constructed, by id lookup.
 */
package com.elvino.math

import android.view.View
import androidx.viewbinding.ViewBinding

/** Binding of R.layout.fragment_paywall: its close button. */
class FragmentPaywallBinding(private val rootView: View) : ViewBinding {
    val paywallCloseIV: View = rootView.findViewById(R.id.paywall_close_iv)

    override fun getRoot(): View = rootView
}
