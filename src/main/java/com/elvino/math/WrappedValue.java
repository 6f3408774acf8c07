/*
 * A BaseState that holds one arbitrary value and passes 0 to the parent.
 */
package com.elvino.math;

public final class WrappedValue extends BaseState {
    public final Object value;

    public WrappedValue(Object obj) {
        super(0);
        this.value = obj;
    }
}
