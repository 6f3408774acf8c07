/*
 * Adapts the view model's selectItem into a one-argument function that stores the given index in
 * saved state under selected_item_index.
 */
package com.elvino.math;

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SelectItemFunction extends FunctionReferenceImpl implements Function1 {
    public final int variant;
    public SelectItemFunction(BuyCoinsFragmentVM vm, int variant) {
        super(1, vm, BuyCoinsFragmentVM.class, "selectItem", "selectItem(I)V", 0);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a Number, and its int value is stored boxed.
        int idx = ((Number)p).intValue();
        // Both branches run the same store, so variant does not change the result; passing 3
        // stores 3 under selected_item_index and returns Unit.
        switch (variant) {
            case 0: { // selectItem(I)V
                BuyCoinsFragmentVM vm = (BuyCoinsFragmentVM)receiver;
                vm.getSavedStateHandle().set("selected_item_index", Integer.valueOf(idx));
                return Unit.INSTANCE;
            }
            default: {
                BuyCoinsFragmentVM vm = (BuyCoinsFragmentVM)receiver;
                vm.getSavedStateHandle().set("selected_item_index", Integer.valueOf(idx));
                return Unit.INSTANCE;
            }
        }
    }
}
