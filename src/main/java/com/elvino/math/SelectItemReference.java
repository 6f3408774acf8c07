/*
 * Kotlin function reference that forwards one int argument to the view model's
 * saveCurrentItemIndex.
 */
package com.elvino.math;

import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectItemReference extends FunctionReferenceImpl implements Function1 {
    public SelectItemReference(SubscriptionsFragmentVM subscriptionsFragmentVM) {
        // The arguments are arity 1, the bound receiver, the owner class, the method name and its
        // JVM descriptor: (I)V means it takes an int and returns void.
        super(1, subscriptionsFragmentVM, SubscriptionsFragmentVM.class, "saveCurrentItemIndex", "saveCurrentItemIndex(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((SubscriptionsFragmentVM) this.receiver).saveCurrentItemIndex(((Number) p1).intValue());
        // The argument must be a Number; it is unboxed to int before the call. Returns Unit
        // because the call yields no value.
        return Unit.INSTANCE;
    }
}
