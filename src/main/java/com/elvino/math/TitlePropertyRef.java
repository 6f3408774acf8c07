/*
 * Singleton property reference to ToolbarState2.title. get casts the receiver and returns
 * getTitle(), so any other receiver type throws ClassCastException.
 */
package com.elvino.math;

public final class TitlePropertyRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final TitlePropertyRef INSTANCE = new TitlePropertyRef();

    public TitlePropertyRef() {
        super(ToolbarState2.class, "title", "getTitle()Lcom/elvino/math/utils/TextData;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((ToolbarState2) object).getTitle();
    }
}
