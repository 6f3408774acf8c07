package com.elvino.math;

/**
 * Base of shared instances that carry one enabled flag, fixed at construction.
 */
public abstract class BaseEnabledSingleton {
    public final boolean enabled;

    protected BaseEnabledSingleton(boolean enabled) {
        this.enabled = enabled;
    }
}
