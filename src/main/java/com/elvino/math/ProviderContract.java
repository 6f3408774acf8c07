package com.elvino.math;

/**
 * Context element contract that exposes the shared ProviderKey instance as its key constant.
 */
public interface ProviderContract extends ContextElement {
    public static final ProviderKey provider = ProviderKey.INSTANCE;
}
