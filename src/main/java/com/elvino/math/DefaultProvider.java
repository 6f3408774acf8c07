package com.elvino.math;

/**
 * Shared singleton; every invoke returns the same empty list (emptyList()).
 */
public final class DefaultProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DefaultProvider INSTANCE = new DefaultProvider();

    public DefaultProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
