package com.elvino.math;

/**
 * An entry that a ProviderRegistry returns for a class; it declares no members.
 */
public interface ProviderEntry {
}
