/*
 * Wraps a string as a key whose equality, hash code and text all come from that string.
 */
package com.elvino.math;
import kotlin.jvm.internal.Intrinsics;

public final class StringKey {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((StringKey) other).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Returns the raw value with no wrapper text, so a key prints exactly as its string.
        return this.value;
    }
}
