package com.elvino.math

/** Which close dialog a paywall shows; the discount paywall asks before the offer is left. */
enum class DialogHosts {
    SUBSCRIPTION_DISCOUNT
}
