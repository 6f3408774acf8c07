/*
 * Singleton property reference to InputState's fieldState getter. get casts its argument to
 * InputState, so any other type throws ClassCastException.
 */
package com.elvino.math;

public final class FieldStateProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final FieldStateProperty instance = new FieldStateProperty();

    public FieldStateProperty() {
        super(InputState.class, "fieldState", "getFieldState()Lcom/elvino/math/ui/compose_common/FieldState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InputState) obj).getFieldState();
    }
}
