/*
 * Stores a camera configuration as a map from each option to its values keyed by priority, and
 * answers reads by the strongest priority present. retrieveOption and retrieveOptionOrDefault both
 * go through getOptionPriority, which walks OptionPriority in declaration order, so
 * ALWAYS_OVERRIDE beats OPTIONAL. The public constructor copies the caller's outer map and wraps
 * it unmodifiable. The protected one keeps the map it is given, so MutableOptionSet can insert
 * into it.
 */
package com.elvino.math;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An unchangeable option set. For each option it keeps the values by priority; the strongest
 * priority (lowest ordinal) is the option's current value. EMPTY holds no options at all.
 * {@link MutableOptionSet} reads its options the same way over a map it can change.
 */
public class OptionBundle implements OptionSet {
    public static final OptionBundle EMPTY = new OptionBundle(Collections.emptyMap());

    protected final Map<ConfigOption, Map<OptionPriority, Object>> options;

    public OptionBundle(Map<ConfigOption, Map<OptionPriority, Object>> options) {
        // The outer map is copied, so options the caller adds to its own map later do not appear
        // here.
        this(Collections.unmodifiableMap(new HashMap<>(options)), true);
    }

    /** Keeps the given map itself as the options. */
    protected OptionBundle(Map<ConfigOption, Map<OptionPriority, Object>> options, boolean shared) {
        this.options = options;
    }

    private Map<OptionPriority, Object> valuesOf(ConfigOption key) {
        Map<OptionPriority, Object> values = options.get(key);
        // An option with an empty priority map counts as absent, the same test containsOption
        // uses.
        if (values == null || values.isEmpty()) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return values;
    }

    @Override
    public Object retrieveOption(ConfigOption key) {
        // Example: the values {REQUIRED: a, OPTIONAL: b} yield REQUIRED, so a is returned.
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
        // values() lists the strongest priority first, so the first key found is the current
        // priority.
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
        // The keys are copied into a new set, so the caller gets a snapshot in the backing map's
        // iteration order.
        return Collections.unmodifiableSet(new LinkedHashSet<>(options.keySet()));
    }

    @Override
    public Set getPriorities(ConfigOption key) {
        Map<OptionPriority, Object> values = options.get(key);
        // An unknown option yields an empty set here rather than an exception.
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(values.keySet()));
    }
}
