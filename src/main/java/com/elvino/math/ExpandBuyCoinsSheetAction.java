/*
 * Coroutine body that, when run, sizes the fragment's sheet to the display. It sets
 * skip-collapsed, sets state 3, and makes both the peek height and the sheet view's layout height
 * equal the display height in pixels. create copies the captured owner and fragment with a new
 * continuation. invoke builds that copy and runs invokeSuspend at once; the body has no suspension
 * point, so it finishes in one pass.
 */
package com.elvino.math;

import com.elvino.math.ui.buy_coins.BuyCoinsFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExpandBuyCoinsSheetAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.lifecycle.LifecycleOwner sheetState;
    public final BuyCoinsFragment fragment;

    public ExpandBuyCoinsSheetAction(androidx.lifecycle.LifecycleOwner sheetState, Continuation continuation, BuyCoinsFragment fragment) {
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
        return ((ExpandBuyCoinsSheetAction)this.create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the resumed result carries one, before any sheet change is made.
        ResultKt.throwOnFailure(result);
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.sheetState);
        this.fragment.getBehavior().setSkipCollapsed(true);
        this.fragment.getBehavior().setState(3);
        this.fragment.getBehavior().setPeekHeight(this.fragment.getResources().getDisplayMetrics().heightPixels);
        this.fragment.getSheetView().getLayoutParams().height = this.fragment.getResources().getDisplayMetrics().heightPixels;
        return Unit.INSTANCE;
    }
}
