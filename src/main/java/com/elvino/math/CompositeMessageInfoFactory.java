/*
 * Combines several provider registries and resolves a message class against them in array order,
 * so the first registry that reports a provider for the class supplies it.
 */
package com.elvino.math;

public final class CompositeMessageInfoFactory implements ProviderRegistry {
    public final ProviderRegistry[] factories;

    public CompositeMessageInfoFactory(ProviderRegistry... factories) {
        this.factories = factories;
    }

    @Override
    public final MessageSchemaInfo getProvider(Class cls) {
        for (ProviderRegistry providerRegistry : this.factories) {
            if (providerRegistry.hasProvider(cls)) {
                return providerRegistry.getProvider(cls);
            }
        }
        // Reached when no registry, including the case of an empty array, has a provider for the
        // class.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }

    @Override
    public final boolean hasProvider(Class cls) {
        for (ProviderRegistry providerRegistry : this.factories) {
            if (providerRegistry.hasProvider(cls)) {
                return true;
            }
        }
        return false;
    }
}
