package com.elvino.math;

import kotlin.Unit;

public final class SwitchStateSetter implements SingleArgFunction {
    public ToggleDelegatingNode stateHolder;

    @Override
    public final Object invoke(Object object) {
        // Unboxing throws NullPointerException on a null argument.
        boolean value = (boolean)(((Boolean)object));
        ToggleDelegatingNode node = this.stateHolder;
        // Does nothing until a state holder has been assigned.
        if(node != null) {
            node.attached = value;
        }
        return Unit.INSTANCE;
    }
}
