package com.elvino.math;

import java.util.HashMap;
import java.util.Map;

/**
 * A changeable option set: values kept per option and per priority, the strongest priority
 * (lowest ordinal) giving the option's current value. OptionSet.copyOf makes a fixed copy.
 */
public final class MutableOptionSet extends OptionBundle {
    public MutableOptionSet() {
        super(new HashMap<>(), true);
    }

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
}
