/*
 * Singleton property reference to IdentifiedItem's long id; get casts the receiver and returns the
 * id boxed as a Long.
 */
package com.elvino.math;

public final class EntityIdProperty extends kotlin.jvm.internal.PropertyReference1Impl {

    public static final EntityIdProperty INSTANCE = new EntityIdProperty();

    public EntityIdProperty() {
        super(IdentifiedItem.class, "id", "getId()J", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Long.valueOf(((IdentifiedItem) obj).getId());
    }
}
