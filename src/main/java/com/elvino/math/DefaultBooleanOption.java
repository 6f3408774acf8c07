/*
 * Boolean option that resolves to its cached value when one is set, and otherwise to the default
 * given at construction. key and timestamp are stored but not read here.
 */
package com.elvino.math;

public final class DefaultBooleanOption {
    public Boolean cachedValue;
    public long timestamp;
    public final boolean defaultValue;
    public final String key;

    public final boolean resolve() {
        Boolean bl = this.cachedValue;
        if (bl != null) return bl;
        boolean bl2 = this.defaultValue;
        return bl2;
    }

    public DefaultBooleanOption(boolean bl, String string) {
        this.defaultValue = bl;
        this.key = string;
    }
}
