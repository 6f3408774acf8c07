/*
 * Holds the product list taken from a delegate and exposes the second value of its first entry.
 */
package com.elvino.math;

import com.google.android.gms.internal.play_billing.zzu;

public final class PurchaseHistoryWrapper {
    public final zzu items;

    public PurchaseHistoryWrapper(MultiKindDelegate multiKindDelegate) {
        this.items = (zzu) multiKindDelegate.products;
    }

    public final String getFirstSecond() {
        // Expects the first element to be a StringPair, or the cast fails.
        return ((StringPair) this.items.get(0)).getSecond();
    }
}
