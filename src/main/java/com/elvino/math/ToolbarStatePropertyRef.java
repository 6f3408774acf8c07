/*
 * Singleton property reference that reads toolbarState from a ChatState. get casts its argument,
 * so any other type throws ClassCastException.
 */
package com.elvino.math;

public final class ToolbarStatePropertyRef extends PropertyReference1Impl {
    public static final ToolbarStatePropertyRef INSTANCE = new ToolbarStatePropertyRef();

    public ToolbarStatePropertyRef() {
        super(ChatState.class, "toolbarState", "getToolbarState()Lcom/elvino/math/ui/common/model/ToolbarState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatState) obj).toolbarState;
    }
}
