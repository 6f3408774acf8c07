/*
 * Pairs a wd6 with an AtomicReference that starts out holding null.
 */
package com.elvino.math;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceSlot {
    public final wd6 source;
    public final AtomicReference slot;

    public ReferenceSlot(wd6 source) {
        this.source = source;
        this.slot = new AtomicReference<>(null);
    }
}
