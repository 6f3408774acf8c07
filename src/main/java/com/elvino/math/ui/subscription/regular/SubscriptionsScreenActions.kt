package com.elvino.math.ui.subscription.regular

import com.elvino.math.BaseFragment
import com.elvino.math.SubscriptionScreenEvent
import com.elvino.math.SubscriptionState
import com.elvino.math.applySubscriptionEvent
import com.elvino.math.showSubscriptionState

/** The regular paywall's view-model events: the plan list for [adapter], actions, close. */
fun BaseFragment.adaptAITabsConfig(event: SubscriptionScreenEvent?, adapter: SubscriptionsAdapter) =
    applySubscriptionEvent(event, adapter)

/** The regular paywall's result: an error message, or the paywall closes after a purchase. */
fun BaseFragment.adaptAITabsStateFull(state: SubscriptionState) = showSubscriptionState(state)
