/*
 * Coroutine body that rebuilds the toolbar part of the knowledge view model's state for each
 * billing data value. create makes a fresh instance bound to the same view model and stores the
 * value. invoke then runs invokeSuspend once, which never returns the suspension marker and always
 * returns Unit.
 */
package com.elvino.math;

import com.elvino.math.data.model.main.auth.BillingDataV2;
import com.elvino.math.ui.compose_common.models.CoinsButtonConfig;
import com.elvino.math.ui.knowledge.KnowledgeFragmentVM;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class KnowledgeCoinsCollector extends ia8 implements SuspendFunction2 {
    /**
     * Set by create before invokeSuspend reads it; null means no billing data is available.
     */
    public Object billingData;
    public final KnowledgeFragmentVM viewModel;

    public KnowledgeCoinsCollector(KnowledgeFragmentVM viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        KnowledgeCoinsCollector collector = new KnowledgeCoinsCollector(viewModel, continuation);
        collector.billingData = value;
        return collector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((KnowledgeCoinsCollector) create((BillingDataV2) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        jn1 suspended = jn1.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        BillingDataV2 billingData = (BillingDataV2) this.billingData;
        KnowledgeFragmentVM vm = this.viewModel;
        o38 mutableState = vm.mutableState;
        Object previous;
        KnowledgeState state;
        ToolbarState2 toolbar;
        // Each pass re-reads the current value and builds a replacement from it, and the loop
        // repeats while e returns false for that pair.
        do {
            previous = mutableState.getValue();
            state = (KnowledgeState) previous;
            if (billingData != null) {
                // The extra priority action appears only for a subscriber without priority; e.g.
                // subscription true and priority false gives action 0, and every other combination
                // gives null.
                ToolbarActionFunction priorityAction = !billingData.getHasPriority() && billingData.getHasSubscription()
                        ? new ToolbarActionFunction(vm, 0) : null;
                CoinsButtonConfig config = new CoinsButtonConfig(billingData.getBalance(), new ToolbarActionFunction(vm, 1), R.color.white);
                toolbar = new ToolbarState2(null, config, priorityAction, null, null, 25);
            } else {
                CoinsButtonConfig config = new CoinsButtonConfig(0, new ToolbarActionFunction(vm, 2), R.color.white);
                toolbar = new ToolbarState2(null, config, null, null, null, 29);
            }
        } while (!mutableState.e(previous, KnowledgeState.copy(state, false, toolbar, null, null, null, null, 61)));
        return Unit.INSTANCE;
    }
}
