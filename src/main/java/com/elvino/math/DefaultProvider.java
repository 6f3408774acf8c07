package com.elvino.math;

/**
 * Shared singleton; every invoke returns the same de2.x reference.
 */
public final class DefaultProvider extends zh4 implements x83 {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    public DefaultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return de2.x;
    }
}
