/*
 * Function that writes a boolean into the held node's attached flag, doing nothing while no node
 * is set.
 */
package com.elvino.math;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchStateSetter implements Function1 {
    public ToggleDelegatingNode stateHolder;

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Boolean; unboxing a null throws.
        boolean value = (boolean)(((Boolean)object));
        ToggleDelegatingNode node = this.stateHolder;
        if(node != null) {
            node.attached = value;
        }
        return Unit.INSTANCE;
    }
}
