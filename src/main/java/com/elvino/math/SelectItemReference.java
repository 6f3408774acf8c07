package com.elvino.math;

import com.elvino.math.ui.subscription.regular.SubscriptionsFragmentVM;

import kotlin.Unit;

public final class SelectItemReference extends NoReceiverFunctionReference implements UnaryFunction {
    public SelectItemReference(SubscriptionsFragmentVM subscriptionsFragmentVM) {
        super(1, subscriptionsFragmentVM, SubscriptionsFragmentVM.class, "selectItem", "selectItem(I)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((SubscriptionsFragmentVM) this.receiver).selectItem(((Number) p1).intValue());
        return Unit.INSTANCE;
    }
}
