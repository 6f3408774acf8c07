/*
 * A RefreshRequest that carries a fixed value, which getValue returns unchanged.
 */
package com.elvino.math;

public final class ValueHolder extends RefreshRequest {
    public final Object value;

    public ValueHolder(Object value, boolean flag, int i) {
        super(i);
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
