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

    /** A fixed copy of `source`: every option with all its priorities and values. */
    static OptionSet copyOf(OptionSet source) {
        java.util.Map<ConfigOption, java.util.Map<OptionPriority, Object>> copy = new java.util.HashMap<>();
        for (Object option : source.listOptions()) {
            ConfigOption key = (ConfigOption) option;
            java.util.Map<OptionPriority, Object> values = new java.util.HashMap<>();
            for (Object priority : source.getPriorities(key)) {
                values.put((OptionPriority) priority, source.retrieveOptionWithPriority(key, (OptionPriority) priority));
            }
            copy.put(key, values);
        }
        return new OptionBundle(copy);
    }
}
