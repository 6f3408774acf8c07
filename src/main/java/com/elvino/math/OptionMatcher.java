package com.elvino.math;

/**
 * Visits the options of a configuration one by one; returning false stops the walk.
 */
public interface OptionMatcher {
    boolean onOptionMatched(ConfigOption option);
}
