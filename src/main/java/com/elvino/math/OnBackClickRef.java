/*
 * A Kotlin property reference to ToolbarState2's onBackClick, a Function0; get casts the receiver
 * and returns getOnBack().
 */
package com.elvino.math;

public final class OnBackClickRef extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final OnBackClickRef INSTANCE = new OnBackClickRef();

    public OnBackClickRef() {
        super(ToolbarState2.class, "onBackClick", "getOnBackClick()Lkotlin/jvm/functions/Function0;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ToolbarState2) obj).getOnBack();
    }
}
