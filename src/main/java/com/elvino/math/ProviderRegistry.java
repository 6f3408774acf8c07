/*
 * Lookup keyed by Class: hasProvider tests for an entry and getProvider returns the matching
 * ProviderEntry.
 */
package com.elvino.math;

public interface ProviderRegistry {
    ProviderEntry getProvider(Class cls);

    boolean hasProvider(Class cls);
}
