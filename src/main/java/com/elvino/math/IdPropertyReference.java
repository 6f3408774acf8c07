/*
 * Property reference for the int id of an IdHolder. get boxes the field, and the shared INSTANCE
 * serves every caller.
 */
package com.elvino.math;

public final class IdPropertyReference extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final IdPropertyReference INSTANCE = new IdPropertyReference();

    public IdPropertyReference() {
        super(IdHolder.class, "id", "getId()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((IdHolder) obj).id);
    }
}
