package com.elvino.math;

/** A value kept for a base, as an EmptyKey holds it (starting at 0). */
public final class KeyedValue {
    public final int base;
    public final int value;

    public KeyedValue(int base, int value) {
        this.base = base;
        this.value = value;
    }
}
