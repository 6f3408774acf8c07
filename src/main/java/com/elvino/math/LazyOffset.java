package com.elvino.math;

import kotlin.jvm.functions.Function0;

/**
 * Where the item at index sits in a lazily laid-out strip: the spacing before it and the strip's start, read when needed.
 */
public final class LazyOffset {
    public final int index;
    public final float previousSpacing;
    public final Function0 stripStartProvider;

    public LazyOffset(int index, float previousSpacing, Function0 stripStartProvider) {
        this.index = index;
        this.previousSpacing = previousSpacing;
        this.stripStartProvider = stripStartProvider;
    }
}
