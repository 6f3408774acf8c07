package com.elvino.math;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * A changeable option set: values kept per option and per priority, the strongest priority
 * (lowest ordinal) giving the option's current value. OptionSet.copyOf makes a fixed copy.
 */
public final class MutableOptionSet implements OptionSet {
    private final Map<ConfigOption, Map<OptionPriority, Object>> options = new HashMap<>();

    public static MutableOptionSet create() {
        return new MutableOptionSet();
    }

    /** Sets an optional value. */
    public void insert(ConfigOption key, Object value) {
        insert(key, OptionPriority.OPTIONAL, value);
    }

    public void insert(ConfigOption key, OptionPriority priority, Object value) {
        Map<OptionPriority, Object> values = options.get(key);
        if (values == null) {
            values = new HashMap<>();
            options.put(key, values);
        }
        values.put(priority, value);
    }

    private Map<OptionPriority, Object> valuesOf(ConfigOption key) {
        Map<OptionPriority, Object> values = options.get(key);
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values;
    }

    @Override
    public Object retrieveOption(ConfigOption key) {
        return valuesOf(key).get(getOptionPriority(key));
    }

    @Override
    public boolean containsOption(ConfigOption key) {
        Map<OptionPriority, Object> values = options.get(key);
        return values != null && !values.isEmpty();
    }

    @Override
    public Object retrieveOptionOrDefault(ConfigOption key, Object fallback) {
        return containsOption(key) ? retrieveOption(key) : fallback;
    }

    @Override
    public OptionPriority getOptionPriority(ConfigOption key) {
        Map<OptionPriority, Object> values = valuesOf(key);
        for (OptionPriority priority : OptionPriority.values()) {
            if (values.containsKey(priority)) {
                return priority;
            }
        }
        throw new IllegalArgumentException("Option does not exist: " + key);
    }

    @Override
    public Object retrieveOptionWithPriority(ConfigOption key, OptionPriority priority) {
        Map<OptionPriority, Object> values = valuesOf(key);
        if (!values.containsKey(priority)) {
            throw new IllegalArgumentException("Option does not exist: " + key + " with priority=" + priority);
        }
        return values.get(priority);
    }

    @Override
    public Set listOptions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(options.keySet()));
    }

    @Override
    public Set getPriorities(ConfigOption key) {
        Map<OptionPriority, Object> values = options.get(key);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(values.keySet()));
    }
}
