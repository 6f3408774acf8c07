/*
 * Singleton property reference to Identifiable's id; get casts its argument to Identifiable, so
 * any other type throws ClassCastException.
 */
package com.elvino.math;

public final class ItemIdProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final ItemIdProperty INSTANCE;

    static {
        INSTANCE = new ItemIdProperty();
    }

    public ItemIdProperty() {
        super(Identifiable.class, "id", "getId()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object item) {
        return ((Identifiable) item).getId();
    }
}
