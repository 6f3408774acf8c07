package com.elvino.math;

import java.util.Set;

/**
 * Read access to a camera configuration: values kept per option and per priority.
 */
public interface OptionSet {
    Object retrieveOption(ConfigOption key);

    boolean containsOption(ConfigOption key);

    Object retrieveOptionOrDefault(ConfigOption key, Object fallback);

    OptionPriority getOptionPriority(ConfigOption key);

    Object retrieveOptionWithPriority(ConfigOption key, OptionPriority priority);

    Set listOptions();

    Set getPriorities(ConfigOption key);
}
