/*
 * Modifier element that holds a fresh ModifierState per instance. any and combine defer to
 * PairFactory, and foldIn applies the operation exactly once, to the initial value and this
 * element.
 */
package com.elvino.math;

public final class ContextCombiner extends BaseModifier implements ModifierElementHolder {
    public final ModifierState state = new ModifierState();

    @Override
    public final boolean any(Lambda1 predicate) {
        return PairFactory.matchesAny(this, predicate);
    }

    @Override
    public final ChainElement combine(ChainElement other) {
        return PairFactory.chain(this, other);
    }

    @Override
    public final Object foldIn(Object initial, Lambda2 operation) {
        return operation.invoke(initial, this);
    }
}
