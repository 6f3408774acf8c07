/*
 * Exposes a ComposeStateHolder through ReadableState and AnimatedColor. Each call reads the
 * holder's U flag or its value afresh, with nothing cached.
 */
package com.elvino.math;

public final class ComposeStateWrapper implements ReadableState, AnimatedColor {
    public final ComposeStateHolder source;

    public ComposeStateWrapper(ComposeStateHolder source) {
        this.source = source;
    }

    @Override
    public final boolean isFlagSet() {
        return this.source.U;
    }

    @Override
    public final Object getValue() {
        return this.source.getValue();
    }
}
