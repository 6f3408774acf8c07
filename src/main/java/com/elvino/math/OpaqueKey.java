/*
 * A value type keyed on a single string. Equality compares keys through ls8.u, and the hash is the
 * key's own hashCode, so a null key makes hashCode throw NullPointerException. toString renders
 * the key as OpaqueKey(key=value).
 */
package com.elvino.math;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpaqueKey)) {
            return false;
        } else {
            OpaqueKey otherKey = (OpaqueKey)other;
            return ls8.u(this.key, otherKey.key);
        }
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.z(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
