package com.elvino.math;

/**
 * A configuration that answers every query from the option set returned by getConfig.
 */
public interface ConfigProvider extends OptionSet {
    OptionSet getConfig();

    void findOptions(OptionMatcher matcher);
}
