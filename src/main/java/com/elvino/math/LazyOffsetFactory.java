package com.elvino.math;

/**
 * Creates a new LazyOffset on each call from the same captured index, spacing and start provider.
 */
public final class LazyOffsetFactory extends LambdaBase implements ZeroArgFunction {
    public final int $index;
    public final float $previousSpacing;
    public final ZeroArgFunction $stripStartProvider;

    public LazyOffsetFactory(int index, float previousSpacing, StartProvider startProvider) {
        super(0);
        this.$index = index;
        this.$previousSpacing = previousSpacing;
        this.$stripStartProvider = startProvider;
    }

    @Override
    public final Object invoke() {
        return new LazyOffset(this.$index, this.$previousSpacing, this.$stripStartProvider);
    }
}
