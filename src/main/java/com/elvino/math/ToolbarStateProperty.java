/*
 * Singleton property reference for toolbarState on ToolbarStateHolder; get reads the field
 * directly, so a receiver of another type throws ClassCastException.
 */
package com.elvino.math;

public final class ToolbarStateProperty extends pm6 {
    public static final ToolbarStateProperty INSTANCE = new ToolbarStateProperty();

    public ToolbarStateProperty() {
        super(ToolbarStateHolder.class, "toolbarState", "getToolbarState()Lcom/elvino/math/ui/common/model/ToolbarState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarStateHolder) obj).toolbarState;
    }
}
