package com.elvino.math;

/**
 * Adds no members. It can be used anywhere a DensityScope is expected.
 */
public interface DensityScopeExtension extends DensityScope {
}
