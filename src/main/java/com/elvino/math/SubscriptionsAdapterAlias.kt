package com.elvino.math

/** The paywalls' plan list, under the name the priority and AI screens import. */
typealias SubscriptionsAdapter = com.elvino.math.ui.subscription.regular.SubscriptionsAdapter
