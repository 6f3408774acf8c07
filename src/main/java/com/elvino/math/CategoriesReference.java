/*
 * Singleton Kotlin property reference for ToolbarState's categories, whose get reads the value by
 * calling getData() on the receiver cast to ToolbarState.
 */
package com.elvino.math;

public final class CategoriesReference extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final CategoriesReference INSTANCE = new CategoriesReference();
    @Override
    public final Object get(Object obj) {
        return ((ToolbarState)obj).getData();
    }
    public CategoriesReference() {
        super(ToolbarState.class, "categories", "getCategories()Lcom/elvino/math/ui/compose_common/models/StableList;", 0);
    }
}
