/*
 * Wraps an int mode code whose text form comes from describe, which maps 0 to 3 to None, All,
 * Weight and Style and any other number to Invalid.
 */
package com.elvino.math;

public final class ModeValue {
    public final int value;

    public ModeValue(int value) {
        super();
        this.value = value;
    }

    public static String describe(int value) {
        return value == 0 ? "None"
                : value == 1 ? "All"
                : value == 2 ? "Weight"
                : value == 3 ? "Style" : "Invalid";
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hashCode both use only the int.
        return other instanceof ModeValue ? this.value == (((ModeValue) other).value) : false;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }

    @Override
    public final String toString() {
        return ModeValue.describe(this.value);
    }
}
