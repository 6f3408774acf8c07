package com.elvino.math;

import java.util.Objects;

/**
 * Static helpers for configuration objects.
 */
public final class ConfigHelpers {
    private ConfigHelpers() {
    }

    /** Rejects a null element taken from a collection. */
    public static void requireElement(Object element) {
        Objects.requireNonNull(element);
    }

    /** Walks the options of provider's configuration until matcher returns false. */
    public static void collectOptions(ConfigProvider provider, OptionMatcher matcher) {
        for (Object option : provider.getConfig().listOptions()) {
            if (!matcher.onOptionMatched((ConfigOption) option)) {
                return;
            }
        }
    }
}
