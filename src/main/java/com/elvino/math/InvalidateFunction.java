/*
 * A zero-argument function bound to a receiver; invoking it casts the receiver to
 * InvalidatableCache, calls invalidate() and returns Unit.
 */
package com.elvino.math;

import kotlin.Unit;

public final class InvalidateFunction extends NoReceiverFunctionReference implements ZeroArgFunction {
    public InvalidateFunction(Object receiver) {
        super(0, receiver, InvalidatableCache.class, "invalidate", "invalidate()V", 0);
    }

    @Override
    public final Object invoke() {
        ((InvalidatableCache) this.receiver).invalidate();
        return Unit.INSTANCE;
    }
}
