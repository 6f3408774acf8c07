package com.elvino.math

import androidx.fragment.app.Fragment

/** Gives [fragment]'s plan adapter on demand, so the adapter is made only when it is first asked for. */
class SubscriptionsAdapterHolder(val fragment: Fragment, private val provider: () -> SubscriptionsAdapter) {
    val adapter: SubscriptionsAdapter get() = provider()
}
