package com.elvino.math;

/**
 * Names one camera configuration option. Options are keys: two options are equal when their ids
 * are.
 */
public final class ConfigOption {
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ConfigOption && id.equals(((ConfigOption) obj).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return "ConfigOption{" + id + "}";
    }
}
