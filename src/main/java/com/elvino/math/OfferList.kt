package com.elvino.math

import com.elvino.math.data.model.main.billing.SubscriptionItem

/**
 * The subscription offers the store has for the app, in the order it answered (each product with
 * its first offer, as SubscriptionItem). Empty while none are known.
 */
class OfferList(val items: List<SubscriptionItem>) {

    fun isEmpty(): Boolean = items.isEmpty()

    /** The first offer; throws NoSuchElementException when there is none. */
    fun first(): SubscriptionItem = items.first()
}
