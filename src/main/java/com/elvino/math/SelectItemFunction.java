package com.elvino.math;

import com.elvino.math.ui.buy_coins.BuyCoinsFragmentVM;

import kotlin.Unit;

public final class SelectItemFunction extends FunctionRef implements UnaryFunction {
    public final int variant;
    public SelectItemFunction(BuyCoinsFragmentVM vm, int variant) {
        super(1, vm, BuyCoinsFragmentVM.class, "selectItem", "selectItem(I)V", 0);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument must be a Number; it is narrowed to int.
        int idx = ((Number)p).intValue();
        // Both branches store the index under selected_item_index, so variant does not change the
        // result.
        switch (variant) {
            case 0: { // selectItem(I)V
                BuyCoinsFragmentVM vm = (BuyCoinsFragmentVM)receiver;
                vm.savedState.put(Integer.valueOf(idx), "selected_item_index");
                return Unit.INSTANCE;
            }
            default: {
                BuyCoinsFragmentVM vm = (BuyCoinsFragmentVM)receiver;
                vm.savedState.put(Integer.valueOf(idx), "selected_item_index");
                return Unit.INSTANCE;
            }
        }
    }
}
