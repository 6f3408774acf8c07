/*
 * Value holder pairing a flag with a table name; equality, hashing and the text form all use both
 * fields.
 */
package com.elvino.math;

public final class EnabledState implements Marker7 {
    public final boolean enabled;
    public final String tableName;

    public EnabledState(boolean z, String str) {
        this.enabled = z;
        this.tableName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnabledState)) {
            return false;
        }
        EnabledState enabledState = (EnabledState) obj;
        if (this.enabled != enabledState.enabled) {
            return false;
        }
        // Intrinsics.areEqual treats two null names as equal, so equals accepts a null name.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.tableName, enabledState.tableName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        boolean z = this.enabled;
        // The flag is folded to 1 for true and 0 for false before it is weighted by 31. For
        // example, true with name "t" gives "t".hashCode() + 31.
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        // tableName must be non-null here, or hashCode throws NullPointerException.
        return this.tableName.hashCode() + (i * 31);
    }

    @Override
    public final String toString() {
        return "Enabled(full=" + this.enabled + ", tableName=" + this.tableName + ")";
    }
}
