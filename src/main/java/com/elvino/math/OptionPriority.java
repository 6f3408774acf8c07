package com.elvino.math;

/**
 * How strongly a configuration value was set, strongest first.
 */
public enum OptionPriority {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
