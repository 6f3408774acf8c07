/*
 * Event carrying one boolean value, fixed at construction.
 */
package com.elvino.math;

public final class BooleanEvent
extends BaseEvent {
    public final boolean value;

    public BooleanEvent(boolean bl) {
        this.value = bl;
    }
}
