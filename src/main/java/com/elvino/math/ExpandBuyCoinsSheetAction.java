package com.elvino.math;

import com.elvino.math.ui.buy_coins.BuyCoinsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine step that opens the buy-coins sheet to the full display height.
 */
public final class ExpandBuyCoinsSheetAction extends ia8 implements l93 {
    public final tr4 sheetState;
    public final BuyCoinsFragment fragment;

    public ExpandBuyCoinsSheetAction(tr4 sheetState, Continuation continuation, BuyCoinsFragment fragment) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ExpandBuyCoinsSheetAction action = new ExpandBuyCoinsSheetAction(this.sheetState, continuation, this.fragment);
        return action;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invocation runs a fresh instance built by create, sharing only the captured
        // sheetState and fragment.
        return ((ExpandBuyCoinsSheetAction)this.create((in1) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jn1 suspended = jn1.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        v1.I(this.sheetState);
        this.fragment.getBehavior().setSkipCollapsed(true);
        // 3 is BottomSheetBehavior's expanded state. skipCollapsed is set first, so the sheet does
        // not stop at the collapsed state.
        this.fragment.getBehavior().setState(3);
        // Peek height and sheet height both equal the display height in pixels, so the sheet
        // covers the whole screen.
        this.fragment.getBehavior().setPeekHeight(this.fragment.getResources().getDisplayMetrics().heightPixels);
        this.fragment.getSheetView().getLayoutParams().height = this.fragment.getResources().getDisplayMetrics().heightPixels;
        return Unit.INSTANCE;
    }
}
