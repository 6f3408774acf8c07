/*
 * Zero-argument function that builds a new LazyOffset from the captured index, spacing and start
 * provider each time it is invoked, so creating the offset can be put off.
 */
package com.elvino.math;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyOffsetFactory extends Lambda implements Function0 {
    public final int $index;
    public final float $previousSpacing;
    public final Function0 $stripStartProvider;

    public LazyOffsetFactory(int index, float previousSpacing, Function0 startProvider) {
        super(0);
        this.$index = index;
        this.$previousSpacing = previousSpacing;
        this.$stripStartProvider = startProvider;
    }

    @Override
    public final Object invoke() {
        // Each call makes a fresh instance; nothing is cached.
        return new LazyOffset(this.$index, this.$previousSpacing, this.$stripStartProvider);
    }
}
